/*
 * Binds each alarm of the fragment's mAlarms to a recycled alarm_item row and sends each control's
 * click back to the fragment. The listeners close over the bound Alarm, change that same object,
 * which is the list's entry, and call asyncUpdateAlarm, which stores it on the fragment's executor
 * and reloads mAlarms. Each bind replaces the listeners a recycled row kept from its earlier
 * alarm.
 */
package com.solvobex.alarmclock.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.solvobex.alarmclock.R;
import com.solvobex.alarmclock.Utils;
import com.solvobex.alarmclock.provider.Alarm;

/**
 * The rows of the Alarms tab, one for each alarm of mFragment.mAlarms. The row's controls act on
 * click only, so that binding a recycled row changes no alarm.
 */
public final class AlarmClockFragment$AlarmItemAdapter extends RecyclerView.Adapter<AlarmClockFragment$AlarmItemAdapter$ViewHolder> {
    public final AlarmClockFragment mFragment;

    public AlarmClockFragment$AlarmItemAdapter(AlarmClockFragment fragment) {
        this.mFragment = fragment;
    }

    @Override
    public int getItemCount() {
        // Follows mAlarms, which the fragment replaces on the main thread right before
        // notifyDataSetChanged, so the count and the rows stay in step.
        return mFragment.mAlarms.size();
    }

    @Override
    public AlarmClockFragment$AlarmItemAdapter$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AlarmClockFragment$AlarmItemAdapter$ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.alarm_item, parent, false));
    }

    @Override
    public void onBindViewHolder(AlarmClockFragment$AlarmItemAdapter$ViewHolder holder, int position) {
        Alarm alarm = mFragment.mAlarms.get(position);
        Context context = holder.itemView.getContext();
        // A small AM/PM marker, as in the share rows.
        holder.time.setFormat12Hour(Utils.applyStyleToFormatApp(context,
                context.getString(R.string.default_time_format_12h), false, true, false));
        holder.time.mHour = alarm.mHour;
        holder.time.mMinute = alarm.mMinutes;
        holder.time.updateTime();
        holder.time.setOnClickListener(v -> mFragment.showTimePicker(alarm));
        holder.label.setText(alarm.mLabel);
        // An empty or null label hides the view instead of leaving a blank line.
        holder.label.setVisibility(TextUtils.isEmpty(alarm.mLabel) ? View.GONE : View.VISIBLE);
        holder.editLabel.setOnClickListener(v -> mFragment.showLabelDialog(alarm));
        for (int i = 0; i < holder.days.getChildCount(); i++) {
            CompoundButton day = (CompoundButton) holder.days.getChildAt(i);
            // Chip i maps to bit i: for i = 2 the bit is 4, the day Calendar.SUNDAY + 2, Tuesday.
            int bit = 1 << i;
            day.setChecked((alarm.mDaysOfWeek & bit) != 0);
            day.setOnClickListener(v -> {
                // A checkable button toggles before its click listener runs, so isChecked is the
                // new state; with mDaysOfWeek 5 (Sunday, Tuesday), unchecking Tuesday gives 5 & ~4
                // = 1.
                alarm.mDaysOfWeek = day.isChecked() ? alarm.mDaysOfWeek | bit : alarm.mDaysOfWeek & ~bit;
                mFragment.asyncUpdateAlarm(alarm);
            });
        }
        // Without a sound name the row shows the default sound's name.
        holder.sound.setText(TextUtils.isEmpty(alarm.mRingtoneName)
                ? context.getString(R.string.alarm_default_sound) : alarm.mRingtoneName);
        holder.sound.setOnClickListener(v -> mFragment.browseSound(alarm));
        holder.increasingVolume.setChecked(alarm.mIncreasingVolume);
        holder.increasingVolume.setOnClickListener(v -> {
            // Reads the box's state after the click's toggle, as for the day chips.
            alarm.mIncreasingVolume = holder.increasingVolume.isChecked();
            mFragment.asyncUpdateAlarm(alarm);
        });

        holder.onOff.setChecked(alarm.mEnabled);
        holder.onOff.setOnClickListener(v -> {
            alarm.mEnabled = holder.onOff.isChecked();
            mFragment.asyncUpdateAlarm(alarm);
        });
        holder.deleteAfterUse.setChecked(alarm.mDeleteAfterUse);
        holder.deleteAfterUse.setOnClickListener(v -> {
            alarm.mDeleteAfterUse = holder.deleteAfterUse.isChecked();
            mFragment.asyncUpdateAlarm(alarm);
            // The first time it is set, the reveal tells what it does.
            if (alarm.mDeleteAfterUse && Utils.showFirstTimeReveal(context, "reveal_auto_delete")) {
                // Posted to the fragment's main-thread handler, so it runs after the click
                // handling returns.
                mFragment.mHandler.post(new MainThreadRunnable(this, holder, 12));
            }
        });
        holder.testButton.setOnClickListener(v -> mFragment.testAlarm(alarm));
        // Recomputed on every bind, since a recycled row may keep the visibility from its last
        // alarm.
        holder.shareButton.setVisibility(Utils.isShareEnabled(context) ? View.VISIBLE : View.GONE);
        holder.shareButton.setOnClickListener(v -> mFragment.shareAlarm(alarm));
        holder.deleteButton.setOnClickListener(v -> mFragment.asyncDeleteAlarm(alarm));
    }
}
