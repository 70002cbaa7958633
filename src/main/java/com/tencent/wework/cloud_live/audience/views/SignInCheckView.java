/*
 * A View that strokes a green check mark with round caps, sized from its own width and height.
 * Each time it is made VISIBLE it starts a 400 ms ValueAnimator from 0 to 1, with a
 * SignInCheckUpdateListener that receives the animator's values. onDraw draws only the
 * animatedValue share of the path's length.
 */
package com.tencent.wework.cloud_live.audience.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;

import unnamed.SignInCheckUpdateListener;

/**
 * The check mark of a done sign-in. It draws itself in when it is shown; animatedValue (0 to 1)
 * is how much of it is drawn.
 */
public class SignInCheckView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts at 1, so a view drawn before any animation shows the whole mark.
     */
    private float animatedValue = 1f;

    public SignInCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(0xFF07C160);
    }

    public float getAnimatedValue() {
        return animatedValue;
    }

    public void setAnimatedValue(float value) {
        animatedValue = value;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Each show starts a new animator from 0; hiding does not stop one that is running.
        if (visibility == VISIBLE) {
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(400);
            animator.addUpdateListener(new SignInCheckUpdateListener(this));
            animator.start();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // The stroke is a tenth of the width, e.g. 10 px on a 100 px view; the three points sit at
        // fixed fractions of the size.
        paint.setStrokeWidth(w / 10);
        Path check = new Path();
        check.moveTo(w * 0.2f, h * 0.5f);
        check.lineTo(w * 0.42f, h * 0.72f);
        check.lineTo(w * 0.8f, h * 0.3f);
        PathMeasure measure = new PathMeasure(check, false);
        Path part = new Path();
        // On a 100 by 100 view the strokes are about 31 and 57 px long, 88 in all, so at 0.5 the
        // segment ends 44 px in, 13 px into the second stroke.
        measure.getSegment(0, measure.getLength() * animatedValue, part, true);
        canvas.drawPath(part, paint);
    }
}
