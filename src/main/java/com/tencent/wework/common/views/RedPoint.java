/*
 * A TextView that stands for a badge, with one setter that picks its text and visibility together
 * from a count.
 */
package com.tencent.wework.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A red mark of something new: a dot, or a count.
 */
public class RedPoint extends TextView {

    public RedPoint(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starting at 0 leaves a newly inflated badge hidden until a caller sets a count.
        setCount(0);
    }

    /**
     * Shows a count above 0, a plain dot below 0, and nothing at 0.
     */
    public void setCount(int count) {
        setText(count > 0 ? String.valueOf(count) : "");
        // For example, -1 gives empty text but VISIBLE, which is the plain dot, and 0 gives GONE.
        setVisibility(count == 0 ? GONE : VISIBLE);
    }
}
