/*
 * Watches the light sensor; when a reading falls below DARK_LUX, sets the fragment's brightness to
 * full.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * Lights the face with the screen when the room is dark.
 */
public class LightSensorListener implements SensorEventListener {

    private static final float DARK_LUX = 10;
    private final IdentityRecognitionFragment fragment;

    public LightSensorListener(IdentityRecognitionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // values[0] is the light level in lux. A reading of 5 lux sets brightness to 1f, while 50
        // lux leaves it as it is.
        if (event.values[0] < DARK_LUX) {
            fragment.setBrightness(1f);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
