package com.tencent.youtu.sdkkit.uicommon;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Stand-in for the face-liveness SDK's light sensor helper: hands the light sensor's readings to
 * one listener.
 */
public class SensorShower {

    private static final SensorShower INSTANCE = new SensorShower();

    private SensorManager sensorManager;
    private SensorEventListener listener;

    public static SensorShower getInstance() {
        return INSTANCE;
    }

    public void start(Context context, SensorEventListener sensorListener) {
        stop();
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor light = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        if (light != null) {
            listener = sensorListener;
            sensorManager.registerListener(listener, light, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void stop() {
        if (listener != null) {
            sensorManager.unregisterListener(listener);
            listener = null;
        }
    }
}
