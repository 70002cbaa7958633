package com.tencent.youtu.sdkkit.uicommon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the face-liveness SDK's ring around the face: it draws nothing.
 */
public class CircleBarView extends View {

    public CircleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void stopLoading() {
    }

    public void setBgColor(int color) {
    }

    public void setProgressColor(int color) {
    }
}
