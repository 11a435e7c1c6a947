package com.solvobex.alarmclock.clock;

import android.widget.FrameLayout;

import androidx.constraintlayout.core.Cache;
import androidx.recyclerview.widget.RecyclerView$ViewHolder;

/**
 * The item's root view is the FrameLayout held in mOptimizedArrayRowPool of the Cache binding.
 */
public final class WorldClockBrowseActivity$WorldClockListAdapter$ViewHolder extends RecyclerView$ViewHolder {
    public final Cache mBinding;

    public WorldClockBrowseActivity$WorldClockListAdapter$ViewHolder(Cache binding) {
        super((FrameLayout) binding.mOptimizedArrayRowPool);
        mBinding = binding;
    }
}
