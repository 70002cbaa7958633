/*
 * A FrameLayout holding the camera status and a FloatLiveLifecycle built with this view. Attaching
 * registers that lifecycle with LifecycleDispatcher and detaching unregisters it, so it hears
 * events only while the window is on screen. resumeLocalPreview and stopLocalPreview go straight
 * to the LiveVideoEngine singleton.
 */
package com.tencent.wework.cloud_live.trtc.widget.floating;

import android.content.Context;
import android.widget.FrameLayout;

import com.tencent.wework.multitalk.data.VoipLifecycle;

import unnamed.FloatLiveLifecycle;
import unnamed.LifecycleDispatcher;
import unnamed.LiveVideoEngine;

/**
 * The base of the floating live window. While it is shown, it gives the camera to a meeting screen
 * that starts and takes it back when that stops.
 */
public class BaseFloatLiveView extends FrameLayout {

    public static final int CAMERA_PREVIEWING = 1;
    public static final int CAMERA_STOPPED = 3;

    private final VoipLifecycle voipLifecycle = new FloatLiveLifecycle(this);
    /**
     * Starts as previewing; of the states, only CAMERA_STOPPED changes what FloatLiveView shows.
     */
    protected int cameraStatus = CAMERA_PREVIEWING;

    public BaseFloatLiveView(Context context) {
        super(context);
    }

    /**
     * Whether this window shows the local camera.
     */
    public boolean isCameraEnabled() {
        return false;
    }

    public void setCameraStatus(int status) {
        cameraStatus = status;
    }

    public void resumeLocalPreview() {
        LiveVideoEngine.getInstance().startLocalPreview();
    }

    public void stopLocalPreview() {
        LiveVideoEngine.getInstance().stopLocalPreview();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LifecycleDispatcher.register(voipLifecycle);
    }

    @Override
    protected void onDetachedFromWindow() {
        LifecycleDispatcher.unregister(voipLifecycle);
        super.onDetachedFromWindow();
    }
}
