package com.tencent.wework.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A red dot that marks something new.
 */
public class RedPoint extends View {

    public RedPoint(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
