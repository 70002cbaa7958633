package com.tencent.youtu.ytagreflectlivecheck.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the face-liveness SDK's screen-light layer.
 */
public class YTReflectLayout extends FrameLayout {

    public YTReflectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
