/*
 * Dialog button handler chosen by mType. Type 0 opens the exact-alarm settings for DeskClock, type
 * 1 confirms a TimePickerDialog and reports the picked time, and any other type cancels the
 * picker's inner dialog.
 */
package com.solvobex.alarmclock.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.solvobex.alarmclock.Utils;
import com.solvobex.alarmclock.widgets.materialdatetimepicker.time.TimePickerDialog;
import com.solvobex.alarmclock.widgets.materialdatetimepicker.time.TimePickerDialog$OnTimeSetListener;

public final class DeskClockDialogClickListener implements DialogInterface.OnClickListener {
    public final int mType;
    public final Object mTarget;

    public DeskClockDialogClickListener(Object target, int type) {
        this.mType = type;
        this.mTarget = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mType) {
            case 0:
                DeskClock deskClock = (DeskClock) this.mTarget;
                Intent exactAlarmSettingsIntent = Utils.getExactAlarmSettingsIntent(deskClock);
                deskClock.mExactPermissionRequest.launch(exactAlarmSettingsIntent);
                return;
            case 1:
                TimePickerDialog timePickerDialog = (TimePickerDialog) this.mTarget;
                // Typed keyboard input is applied to the picker first, so the hours and minutes
                // read below include it; typed input that isn't fully legal is left unapplied.
                if (timePickerDialog.mInKbMode && timePickerDialog.isTypedTimeFullyLegal()) {
                    timePickerDialog.finishKbMode(false);
                }
                TimePickerDialog$OnTimeSetListener onTimeSetListener = timePickerDialog.mCallback;
                // The listener may be null; the dialog is dismissed either way.
                if (onTimeSetListener != null) {
                    int hours = timePickerDialog.mTimePicker.getHours();
                    int minutes = timePickerDialog.mTimePicker.getMinutes();
                    onTimeSetListener.onTimeSet(hours, minutes);
                }
                timePickerDialog.dismiss();
                return;
            default:
                ((TimePickerDialog) this.mTarget).mDialog.cancel();
                return;
        }
    }
}
