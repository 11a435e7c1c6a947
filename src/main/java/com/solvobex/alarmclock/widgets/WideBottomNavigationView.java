package com.solvobex.alarmclock.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * DeskClock's tab bar: the five tabs always show their labels and share the bar's width.
 */
public class WideBottomNavigationView extends BottomNavigationView {
    public WideBottomNavigationView(Context context) {
        this(context, null);
    }

    public WideBottomNavigationView(Context context, AttributeSet attrs) {
        this(context, attrs, com.google.android.material.R.attr.bottomNavigationStyle);
    }

    public WideBottomNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLabelVisibilityMode(LABEL_VISIBILITY_LABELED);
        setItemHorizontalTranslationEnabled(false);
    }
}
