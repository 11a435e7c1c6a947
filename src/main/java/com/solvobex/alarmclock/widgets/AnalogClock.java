/*
 * Draws a round clock face with twelve tick marks and hands set from the current time of the
 * default zone. A runnable drives the redraws: it runs when the view is attached and stops when it
 * is detached. Each run invalidates the view, then posts itself again for the next whole second
 * when the second hand shows, and otherwise for the next whole minute. setShowSeconds drops the
 * pending post and restarts the cycle, so the new step takes effect at once.
 */
package com.solvobex.alarmclock.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.solvobex.alarmclock.R;
import com.solvobex.alarmclock.Utils;

import java.util.Calendar;

/**
 * A clock face with hour and minute hands, and a second hand when asked. It follows the time of
 * the default zone while it is attached to a window.
 */
public class AnalogClock extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mColor;
    private final int mSecondsColor;
    private boolean mShowSeconds;

    /**
     * Redraws at the start of each second or minute, whichever the hands need.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            invalidate();
            long step = mShowSeconds ? 1000 : 60000;
            // The delay lands on the next boundary rather than a fixed step: at 45000 ms past a
            // minute, with a step of 60000, it waits 15000 ms.
            postDelayed(this, step - System.currentTimeMillis() % step);
        }
    };

    public AnalogClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        mColor = Utils.getColorAttr(context, android.R.attr.textColorPrimary);
        mSecondsColor = Utils.getColorAttr(context, R.attr.colorPrimary);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setShowSeconds(boolean showSeconds) {
        mShowSeconds = showSeconds;
        // Without this the old schedule would keep reposting itself beside the new one.
        removeCallbacks(mTick);
        if (isAttachedToWindow()) {
            mTick.run();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mTick.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) * 0.95f;
        Calendar now = Calendar.getInstance();
        int minutes = now.get(Calendar.MINUTE);
        int seconds = now.get(Calendar.SECOND);

        // The colour is reset on every frame because the second hand leaves the paint in its own
        // colour.
        mPaint.setColor(mColor);
        mPaint.setStrokeWidth(radius / 40);
        canvas.drawCircle(cx, cy, radius, mPaint);
        for (int hour = 0; hour < 12; hour++) {
            // Angles run clockwise from twelve o'clock: sin moves the point right and cos is
            // subtracted from y, so 90 degrees points at three.
            double angle = Math.toRadians(hour * 30);
            canvas.drawLine(cx + (float) (radius * 0.85 * Math.sin(angle)), cy - (float) (radius * 0.85 * Math.cos(angle)),
                    cx + (float) (radius * 0.95 * Math.sin(angle)), cy - (float) (radius * 0.95 * Math.cos(angle)), mPaint);
        }
        // HOUR is 0-11. At 3:30 the hour hand sits at (3 + 0.5) * 30 = 105 degrees and the minute
        // hand at 30 * 6 = 180.
        drawHand(canvas, cx, cy, (now.get(Calendar.HOUR) + minutes / 60f) * 30, radius * 0.5f, radius / 14);
        drawHand(canvas, cx, cy, (minutes + seconds / 60f) * 6, radius * 0.75f, radius / 22);
        if (mShowSeconds) {
            mPaint.setColor(mSecondsColor);
            drawHand(canvas, cx, cy, seconds * 6, radius * 0.85f, radius / 60);
        }
    }

    private void drawHand(Canvas canvas, float cx, float cy, float degrees, float length, float width) {
        double angle = Math.toRadians(degrees);
        mPaint.setStrokeWidth(width);
        canvas.drawLine(cx, cy, cx + (float) (length * Math.sin(angle)), cy - (float) (length * Math.cos(angle)), mPaint);
    }
}
