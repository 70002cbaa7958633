/*
 * A SurfaceView that keeps its SurfaceHolder from construction, so setCaptureCallback can add a
 * listener for surface creation, change and destruction. Each call adds one more callback and
 * replaces none.
 */
package com.tencent.wework.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * The camera preview surface; its capture callback hears when the surface comes and goes.
 */
public class CaptureView extends SurfaceView {

    public SurfaceHolder mHolder;

    public CaptureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHolder = getHolder();
    }

    public void setCaptureCallback(SurfaceHolder.Callback callback) {
        mHolder.addCallback(callback);
    }
}
