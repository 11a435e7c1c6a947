package com.solvobex.alarmclock.clock;

import androidx.recyclerview.widget.RecyclerView;

import com.solvobex.alarmclock.databinding.WorldClockBrowseItemBinding;

/**
 * The item's root view is the FrameLayout held in rootView of the binding.
 */
public final class WorldClockBrowseActivity$WorldClockListAdapter$ViewHolder extends RecyclerView.ViewHolder {
    public final WorldClockBrowseItemBinding mBinding;

    public WorldClockBrowseActivity$WorldClockListAdapter$ViewHolder(WorldClockBrowseItemBinding binding) {
        super(binding.rootView);
        mBinding = binding;
    }
}
