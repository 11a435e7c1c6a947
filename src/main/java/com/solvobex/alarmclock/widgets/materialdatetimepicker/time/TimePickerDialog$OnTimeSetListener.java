package com.solvobex.alarmclock.widgets.materialdatetimepicker.time;

/**
 * Hears the time the user picked when OK is pressed; hourOfDay is 0-23.
 */
public interface TimePickerDialog$OnTimeSetListener {
    void onTimeSet(int hourOfDay, int minute);
}
