package com.tencent.wework.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * The camera preview surface; its callback hears when the surface is ready for a preview.
 */
public class CaptureView extends SurfaceView implements SurfaceHolder.Callback {

    public interface CaptureCallback {
        void onSurfaceCreated(SurfaceHolder holder);
    }

    public SurfaceHolder mHolder;
    private CaptureCallback callback;

    public CaptureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHolder = getHolder();
        mHolder.addCallback(this);
    }

    public void setCaptureCallback(CaptureCallback captureCallback) {
        callback = captureCallback;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (callback != null) {
            callback.onSurfaceCreated(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
