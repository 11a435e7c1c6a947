package com.solvobex.alarmclock.clock;

import androidx.recyclerview.widget.RecyclerView;

import com.solvobex.alarmclock.databinding.WorldClockItemBinding;

/**
 * One world clock row of the clock tab (adapter kind 1).
 */
public final class ClockFragment$WorldClockListAdapter$ViewHolder extends RecyclerView.ViewHolder {
    public final WorldClockItemBinding mBinding;

    public ClockFragment$WorldClockListAdapter$ViewHolder(WorldClockItemBinding binding) {
        super(binding.rootView);
        mBinding = binding;
    }
}
