package com.solvobex.alarmclock.widgets.materialdatetimepicker.time;

import android.app.Dialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.solvobex.alarmclock.R;
import com.solvobex.alarmclock.ui.DeskClockClickListener;
import com.solvobex.alarmclock.ui.DeskClockDialogClickListener;

import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Picks a time of day on a dial, or typed in keyboard mode. An offset sets the dial to that many
 * minutes from now, the now button (DeskClockClickListener's default type) back to the current
 * time; OK and Cancel are DeskClockDialogClickListener types 1 and 2. The callers set mCallback
 * and mInitialTime before showing it.
 */
public class TimePickerDialog extends DialogFragment {
    /** A typed time is in 24-hour form, with or without the colon: "7:30", "07:30", "0730". */
    private static final Pattern TYPED_TIME = Pattern.compile("(\\d{1,2}):?(\\d{2})");

    public TimePickerDialog$OnTimeSetListener mCallback;
    public Timepoint mInitialTime;
    public DialTimePicker mTimePicker;
    public Spinner mTimeOffsetPicker;
    public boolean mInKbMode;
    /** The dialog the fragment shows; DialogFragment keeps its own reference private. */
    public AlertDialog mDialog;
    private EditText mTypedTime;
    private Button mKbModeButton;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.time_picker_dialog, null);
        mTimePicker = view.findViewById(R.id.time_picker);
        mTimePicker.setIs24HourView(DateFormat.is24HourFormat(requireContext()));
        // A recreated dialog has none: its dial gets back the time it showed.
        if (mInitialTime != null) {
            mTimePicker.setTime(mInitialTime);
        }
        mTypedTime = view.findViewById(R.id.typed_time);
        mKbModeButton = view.findViewById(R.id.kb_mode);
        mKbModeButton.setOnClickListener(v -> {
            if (!mInKbMode) {
                updateDisplay(true);
            } else if (isTypedTimeFullyLegal()) {
                finishKbMode(true);
            } else {
                mTypedTime.setError(getString(R.string.time_picker_typed_time_error));
            }
        });
        view.findViewById(R.id.now).setOnClickListener(new DeskClockClickListener(this, 10));
        mTimeOffsetPicker = view.findViewById(R.id.time_offset);
        mTimeOffsetPicker.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View item, int position, long id) {
                // The first entry, no offset, leaves the dial as it is.
                if (position > 0) {
                    Calendar time = Calendar.getInstance();
                    time.add(Calendar.MINUTE, getResources().getIntArray(R.array.time_offset_minutes)[position]);
                    mTimePicker.setTime(new Timepoint(time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE), 0));
                    updateDisplay(false);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        updateDisplay(false);
        mDialog = new AlertDialog.Builder(requireContext())
                .setView(view)
                .setPositiveButton(android.R.string.ok, new DeskClockDialogClickListener(this, 1))
                .setNegativeButton(android.R.string.cancel, new DeskClockDialogClickListener(this, 2))
                .create();
        return mDialog;
    }

    /**
     * Shows the typed-time field, filled with the dial's time, in keyboard mode, and the dial
     * otherwise.
     */
    public void updateDisplay(boolean kbMode) {
        mInKbMode = kbMode;
        mTypedTime.setText(String.format(Locale.ROOT, "%02d:%02d", mTimePicker.getHours(), mTimePicker.getMinutes()));
        mTypedTime.setError(null);
        mTypedTime.setVisibility(kbMode ? View.VISIBLE : View.GONE);
        mTimePicker.setVisibility(kbMode ? View.GONE : View.VISIBLE);
        mKbModeButton.setText(kbMode ? R.string.time_picker_dial : R.string.time_picker_type);
    }

    public boolean isTypedTimeFullyLegal() {
        return getTypedTime() != null;
    }

    /** The typed time, or null when it is no time of day. */
    private Timepoint getTypedTime() {
        Matcher matcher = TYPED_TIME.matcher(mTypedTime.getText().toString().trim());
        if (!matcher.matches()) {
            return null;
        }
        int hour = Integer.parseInt(matcher.group(1));
        int minute = Integer.parseInt(matcher.group(2));
        return hour < 24 && minute < 60 ? new Timepoint(hour, minute, 0) : null;
    }

    /**
     * Sets the dial to the typed time, which must be legal, and leaves keyboard mode;
     * updateDisplays shows the dial again.
     */
    public void finishKbMode(boolean updateDisplays) {
        mTimePicker.setTime(getTypedTime());
        mInKbMode = false;
        if (updateDisplays) {
            updateDisplay(false);
        }
    }
}
