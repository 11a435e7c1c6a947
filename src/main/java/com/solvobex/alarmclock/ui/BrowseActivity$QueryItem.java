/*
 * One browse result or recent entry with display text, icon, image and query type. Items sort by
 * name but are equal by URI.
 */
package com.solvobex.alarmclock.ui;

import android.net.Uri;

public final class BrowseActivity$QueryItem implements java.lang.Comparable {
    public int mIconId;
    public Uri mImageUri;
    public String mName;
    public int mQueryType;
    public String mSubText;
    public String mUri;

    public final int compareTo(Object other) {
        return this.mName.compareTo(((BrowseActivity$QueryItem) other).mName);
    }

    /**
     * Equality checks only mUri, so list removal matches any item with the same URI. A null mUri
     * on the argument throws.
     */
    public final boolean equals(Object other) {
        if ((other != null) && ((other instanceof BrowseActivity$QueryItem))) {
            return ((BrowseActivity$QueryItem) other).mUri.equals(this.mUri);
        } else {
            return false;
        }
    }
}
