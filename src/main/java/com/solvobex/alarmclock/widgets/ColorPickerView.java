/*
 * Lets the user pick an ARGB colour by dragging in a saturation/value square, a vertical hue bar
 * on its right and, when enabled, a horizontal alpha bar below. onSizeChanged splits the padded
 * area into the three rectangles. onDraw paints each of them from mHsv and mAlpha with gradient
 * shaders. onTouchEvent maps the touch position back into those values, rebuilds mColor and tells
 * the listener. The panel chosen on ACTION_DOWN keeps the drag until UP or CANCEL, with positions
 * clamped into it. setColor works the other way, from a colour into the HSV and alpha fields.
 */
package com.solvobex.alarmclock.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A colour picker: a saturation/value square, a hue bar beside it and an optional alpha bar
 * below. Dragging in any of them changes the colour and tells the listener.
 */
public class ColorPickerView extends View {

    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    /**
     * Which area the current gesture started in; NONE means no drag is in progress.
     */
    private static final int PANEL_NONE = 0;
    private static final int PANEL_SAT_VAL = 1;
    private static final int PANEL_HUE = 2;
    private static final int PANEL_ALPHA = 3;

    private final float mDensity;
    private final float mBarWidth;
    private final float mSpacing;
    private final Paint mPanelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mOverlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTrackerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mSatValRect = new RectF();
    private final RectF mHueRect = new RectF();
    private final RectF mAlphaRect = new RectF();

    // The exact colour last set or picked; the HSV values only place the trackers. Keeping both
    // means a colour set from outside comes back unchanged, and a grey keeps the hue shown.
    private int mColor = Color.WHITE;
    /**
     * Holds hue in degrees from 0 to 360, then saturation and value from 0 to 1, as
     * Color.colorToHSV and HSVToColor use them.
     */
    private final float[] mHsv = {0f, 0f, 1f};
    private int mAlpha = 255;
    private boolean mShowAlphaPanel = true;
    private int mTouchedPanel = PANEL_NONE;
    private OnColorChangedListener mListener;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mBarWidth = 28 * mDensity;
        mSpacing = 12 * mDensity;
        mTrackerPaint.setStyle(Paint.Style.STROKE);
        mTrackerPaint.setStrokeWidth(2 * mDensity);
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        mListener = listener;
    }

    public int getColor() {
        return mColor;
    }

    /**
     * Sets the colour without telling the listener, so a listener may call it back.
     */
    public void setColor(int color) {
        setColor(color, false);
    }

    /**
     * An unchanged colour leaves the HSV values alone, so the shown hue survives. With callback
     * true the listener is told even then.
     */
    public void setColor(int color, boolean callback) {
        if (color != mColor) {
            mColor = color;
            mAlpha = Color.alpha(color);
            Color.colorToHSV(color, mHsv);
            invalidate();
        }
        if (callback && mListener != null) {
            mListener.onColorChanged(mColor);
        }
    }

    public void setAlphaSliderVisible(boolean visible) {
        if (mShowAlphaPanel != visible) {
            mShowAlphaPanel = visible;
            requestLayout();
            invalidate();
        }
    }

    private float alphaPanelExtra() {
        // The vertical room the alpha bar takes: its spacing gap plus its thickness.
        return mShowAlphaPanel ? mSpacing + mBarWidth : 0f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (int) (300 * mDensity) : MeasureSpec.getSize(widthMeasureSpec);
        // The saturation/value panel is square unless the parent fixes the height.
        int height = (int) (width - mSpacing - mBarWidth + alphaPanelExtra());
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = w - getPaddingRight();
        float bottom = h - getPaddingBottom() - alphaPanelExtra();
        // The hue bar sits flush at the right edge with the spacing gap before it, and the alpha
        // bar spans the full width under both.
        mSatValRect.set(left, top, right - mSpacing - mBarWidth, bottom);
        mHueRect.set(right - mBarWidth, top, right, bottom);
        mAlphaRect.set(left, bottom + mSpacing, right, h - getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int hueColor = Color.HSVToColor(new float[]{mHsv[0], 1f, 1f});
        RectF r = mSatValRect;
        // White to the pure hue across, then transparent to black downwards.
        mPanelPaint.setShader(new LinearGradient(r.left, r.top, r.right, r.top,
                Color.WHITE, hueColor, Shader.TileMode.CLAMP));
        canvas.drawRect(r, mPanelPaint);
        mOverlayPaint.setShader(new LinearGradient(r.left, r.top, r.left, r.bottom,
                Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP));
        canvas.drawRect(r, mOverlayPaint);
        // Saturation runs left to right and value top to bottom, so the top-left corner is white
        // and the bottom edge is black.
        float x = r.left + mHsv[1] * r.width();
        float y = r.top + (1f - mHsv[2]) * r.height();
        // The tracker is dark on light colours and light on dark ones, so it always shows.
        mTrackerPaint.setColor(mHsv[2] > 0.5f && mHsv[1] < 0.5f ? Color.BLACK : Color.WHITE);
        canvas.drawCircle(x, y, 8 * mDensity, mTrackerPaint);

        int[] hues = new int[7];
        for (int i = 0; i < hues.length; i++) {
            // Seven stops 60 degrees apart, from 0 through 360, so the bar starts and ends on the
            // same red and covers the whole hue circle.
            hues[i] = Color.HSVToColor(new float[]{i * 60f, 1f, 1f});
        }
        r = mHueRect;
        mPanelPaint.setShader(new LinearGradient(r.left, r.top, r.left, r.bottom,
                hues, null, Shader.TileMode.CLAMP));
        canvas.drawRect(r, mPanelPaint);
        drawBarTracker(canvas, r, r.top + mHsv[0] / 360f * r.height(), false);

        if (mShowAlphaPanel) {
            r = mAlphaRect;
            // The bar fades from the colour's RGB at alpha 0 to the same RGB fully opaque, so what
            // it shows does not depend on the current alpha.
            int opaque = mColor | 0xff000000;
            mPanelPaint.setShader(new LinearGradient(r.left, r.top, r.right, r.top,
                    opaque & 0x00ffffff, opaque, Shader.TileMode.CLAMP));
            canvas.drawRect(r, mPanelPaint);
            drawBarTracker(canvas, r, r.left + mAlpha / 255f * r.width(), true);
        }
    }

    private void drawBarTracker(Canvas canvas, RectF bar, float pos, boolean horizontal) {
        // The marker overhangs the bar by 2 dp on each side across it and is 4 dp thick along it.
        float half = 2 * mDensity;
        RectF tracker = horizontal
                ? new RectF(pos - half, bar.top - half, pos + half, bar.bottom + half)
                : new RectF(bar.left - half, pos - half, bar.right + half, pos + half);
        mTrackerPaint.setColor(Color.WHITE);
        canvas.drawRect(tracker, mTrackerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mSatValRect.contains(x, y)) {
                    mTouchedPanel = PANEL_SAT_VAL;
                } else if (mHueRect.contains(x, y)) {
                    mTouchedPanel = PANEL_HUE;
                } else if (mShowAlphaPanel && mAlphaRect.contains(x, y)) {
                    mTouchedPanel = PANEL_ALPHA;
                } else {
                    // Refusing the down event outside every panel means this view gets none of the
                    // rest of that gesture.
                    return false;
                }
                // A drag inside the picker must not scroll the screen around it.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag changes nothing, and the colour stays as the last move left it.
                mTouchedPanel = PANEL_NONE;
                return true;
            default:
                // Other actions, such as extra pointers, are consumed but move nothing.
                return true;
        }
        switch (mTouchedPanel) {
            case PANEL_SAT_VAL:
                mHsv[1] = fraction(x, mSatValRect.left, mSatValRect.width());
                // Inverted so that the top edge gives value 1 and the bottom edge 0.
                mHsv[2] = 1f - fraction(y, mSatValRect.top, mSatValRect.height());
                break;
            case PANEL_HUE:
                mHsv[0] = 360f * fraction(y, mHueRect.top, mHueRect.height());
                break;
            case PANEL_ALPHA:
                // At a quarter of the bar's width the alpha becomes round(63.75) = 64.
                mAlpha = Math.round(255 * fraction(x, mAlphaRect.left, mAlphaRect.width()));
                break;
            default:
                return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            // The UP position has already been applied above; only then does the drag end.
            mTouchedPanel = PANEL_NONE;
        }
        // Rebuilt from the tracker values, so once the user touches, mColor is whatever the
        // trackers give, not the colour set earlier.
        mColor = Color.HSVToColor(mAlpha, mHsv);
        invalidate();
        if (mListener != null) {
            mListener.onColorChanged(mColor);
        }
        return true;
    }

    private static float fraction(float pos, float start, float length) {
        // Clamps to 0-1, so a drag past a panel's edge pins the value at that end: a point 20 px
        // before the start gives 0.
        return Math.max(0f, Math.min(1f, (pos - start) / length));
    }
}
