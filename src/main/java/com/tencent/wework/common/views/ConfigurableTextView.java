package com.tencent.wework.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The app's text view, used wherever a layout or the top bar shows text.
 */
public class ConfigurableTextView extends TextView {

    public ConfigurableTextView(Context context) {
        super(context);
    }

    public ConfigurableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Live area.

    /**
     * Keeps the text within the given width, ending it with an ellipsis when longer.
     */
    public void adjustWidth(int width) {
        setMaxWidth(width);
        setEllipsize(android.text.TextUtils.TruncateAt.END);
    }
}
