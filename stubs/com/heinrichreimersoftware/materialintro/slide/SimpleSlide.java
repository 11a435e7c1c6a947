/*
 * A small stand-in for the material-intro library's SimpleSlide, which no registry here serves.
 * Written from this app's two callers (AppIntroActivity, SpotifyInfoActivity): a slide is a layout
 * on a colour, with at most one permission to ask for and an optional call-to-action button.
 */
package com.heinrichreimersoftware.materialintro.slide;

import android.view.View;

public class SimpleSlide {
    private final int mLayout;
    private final int mBackground;
    private final int mBackgroundDark;
    private final String mPermission;
    private final CharSequence mButtonCtaLabel;
    private final int mButtonCtaLabelRes;
    private final View.OnClickListener mButtonCtaClickListener;

    private SimpleSlide(Builder builder) {
        mLayout = builder.mLayout;
        mBackground = builder.mBackground;
        mBackgroundDark = builder.mBackgroundDark;
        mPermission = builder.mPermission;
        mButtonCtaLabel = builder.mButtonCtaLabel;
        mButtonCtaLabelRes = builder.mButtonCtaLabelRes;
        mButtonCtaClickListener = builder.mButtonCtaClickListener;
    }

    public int getLayout() {
        return mLayout;
    }

    public int getBackground() {
        return mBackground;
    }

    public int getBackgroundDark() {
        return mBackgroundDark;
    }

    /** The runtime permission the intro asks for before it moves past this slide, or null. */
    public String getPermission() {
        return mPermission;
    }

    /** The label given as text, or null when it was given as a string resource. */
    public CharSequence getButtonCtaLabel() {
        return mButtonCtaLabel;
    }

    public int getButtonCtaLabelRes() {
        return mButtonCtaLabelRes;
    }

    /** Null when the slide has no call-to-action of its own. */
    public View.OnClickListener getButtonCtaClickListener() {
        return mButtonCtaClickListener;
    }

    public static class Builder {
        private int mLayout;
        private int mBackground;
        private int mBackgroundDark;
        private String mPermission;
        private CharSequence mButtonCtaLabel;
        private int mButtonCtaLabelRes;
        private View.OnClickListener mButtonCtaClickListener;

        public Builder layout(int layoutRes) {
            mLayout = layoutRes;
            return this;
        }

        /** Colour resource behind the slide's layout. */
        public Builder background(int colorRes) {
            mBackground = colorRes;
            return this;
        }

        /** Colour resource behind the button bar while the slide shows. */
        public Builder backgroundDark(int colorRes) {
            mBackgroundDark = colorRes;
            return this;
        }

        public Builder permission(String permission) {
            mPermission = permission;
            return this;
        }

        public Builder buttonCtaLabel(CharSequence label) {
            mButtonCtaLabel = label;
            return this;
        }

        public Builder buttonCtaLabel(int labelRes) {
            mButtonCtaLabelRes = labelRes;
            return this;
        }

        public Builder buttonCtaClickListener(View.OnClickListener listener) {
            mButtonCtaClickListener = listener;
            return this;
        }

        public SimpleSlide build() {
            return new SimpleSlide(this);
        }
    }
}
