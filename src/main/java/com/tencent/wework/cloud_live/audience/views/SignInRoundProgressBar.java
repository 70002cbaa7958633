/*
 * A View that draws a faint full ring and, over it, a blue arc whose sweep is progress as a share
 * of max. Both setters call invalidate, so the next draw uses the new values.
 */
package com.tencent.wework.cloud_live.audience.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top as progress goes from 0 to max.
 */
public class SignInRoundProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int max = 100;
    private int progress;

    public SignInRoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Clamped into 0..max: with max 100, 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a twelfth of the width, and the oval is inset by one stroke on each side.
        float stroke = getWidth() / 12f;
        paint.setStrokeWidth(stroke);
        paint.setColor(0x33FFFFFF);
        canvas.drawArc(stroke, stroke, getWidth() - stroke, getHeight() - stroke, 0, 360, false, paint);
        paint.setColor(0xFF1A73E8);
        // A max of 0 or less draws no arc; 25 of 100 sweeps 90 degrees clockwise from -90, the
        // top.
        float sweep = max <= 0 ? 0 : 360f * progress / max;
        canvas.drawArc(stroke, stroke, getWidth() - stroke, getHeight() - stroke, -90, sweep, false, paint);
    }
}
