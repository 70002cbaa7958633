/*
 * A TextView that can only be inflated from XML, since it has just the attribute constructor; it
 * adds no behaviour of its own.
 */
package com.tencent.wework.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The app's wide button: a text on a background that shows whether it is enabled.
 */
public class WWIconButton extends TextView {

    public WWIconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
