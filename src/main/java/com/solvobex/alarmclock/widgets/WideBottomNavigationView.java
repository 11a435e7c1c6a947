package com.solvobex.alarmclock.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * DeskClock's tab bar: the five tabs always show their labels and share the bar's width.
 */
public class WideBottomNavigationView extends BottomNavigationView {
    public WideBottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLabelVisibilityMode(LABEL_VISIBILITY_LABELED);
        setItemHorizontalTranslationEnabled(false);
    }
}
