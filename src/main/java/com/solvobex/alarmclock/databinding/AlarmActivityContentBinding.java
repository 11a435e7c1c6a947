/*
 * Holds the four content views of the alarm screen and builds them from a root view. bind looks
 * them up in a fixed order: next, title, media info, clock. It returns a binding only when all
 * four exist. Otherwise it throws, naming the first one that is absent.
 */
package com.solvobex.alarmclock.databinding;

import android.view.View;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.solvobex.alarmclock.R;

/**
 * The content views that both alarm screen layouts share: the next-song button, the alarm
 * title, the playing media and the clock.
 */
public final class AlarmActivityContentBinding {
    public final MaterialButton next;
    public final TextView title;
    public final TextView mediaInfo;
    public final TextClock digitalClock;

    public AlarmActivityContentBinding(MaterialButton next, TextView title, TextView mediaInfo,
            TextClock digitalClock) {
        this.next = next;
        this.title = title;
        this.mediaInfo = mediaInfo;
        this.digitalClock = digitalClock;
    }

    /**
     * The first missing view is reported by its resource name in a NullPointerException.
     */
    public static AlarmActivityContentBinding bind(View root) {
        // missingId is moved on just before each lookup, so when one fails it still holds that
        // view's id; e.g. next found but title null leaves R.id.title.
        int missingId = R.id.next;
        MaterialButton next = ViewBindings.findChildViewById(root, R.id.next);
        if (next != null) {
            missingId = R.id.title;
            TextView title = ViewBindings.findChildViewById(root, R.id.title);
            if (title != null) {
                missingId = R.id.media_info;
                TextView mediaInfo = ViewBindings.findChildViewById(root, R.id.media_info);
                if (mediaInfo != null) {
                    missingId = R.id.digital_clock;
                    TextClock digitalClock = ViewBindings.findChildViewById(root, R.id.digital_clock);
                    if (digitalClock != null) {
                        return new AlarmActivityContentBinding(next, title, mediaInfo, digitalClock);
                    }
                }
            }
        }
        // getResourceName turns the int id into its "package:type/name" form, so the message names
        // the view rather than a number.
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(missingId)));
    }
}
