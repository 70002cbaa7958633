/*
 * Lets the liveness library read and set the brightness through the fragment's getBrightness and
 * setBrightness.
 */
package unnamed;

import com.tencent.youtu.sdkkitframework.framework.YtSDKKitFramework;

/**
 * Lets the liveness check read and set the screen brightness.
 */
public class LivenessReflectListener implements YtSDKKitFramework.IYtReflectListener {

    private final IdentityRecognitionFragment fragment;

    public LivenessReflectListener(IdentityRecognitionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public float onGetAppBrightness() {
        return fragment.getBrightness();
    }

    @Override
    public void onSetAppBrightness(float brightness) {
        // LightSensorListener writes through the same setBrightness, so whichever call comes last
        // decides the brightness.
        fragment.setBrightness(brightness);
    }
}
