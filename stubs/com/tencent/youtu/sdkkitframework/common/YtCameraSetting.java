package com.tencent.youtu.sdkkitframework.common;

import android.content.Context;
import android.hardware.Camera;

/**
 * Stand-in for the face-liveness SDK's camera settings: a 640x480 preview, turned by the camera's
 * own orientation.
 */
public class YtCameraSetting {

    public static int getRotate(Context context, int cameraId, int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        return info.orientation;
    }

    public static int initCamera(Context context, Camera camera, int cameraId) {
        try {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setPreviewSize(640, 480);
            camera.setParameters(parameters);
            return 0;
        } catch (RuntimeException e) {
            return -1;
        }
    }

    public static void setCameraFacing(int facing) {
    }
}
