/*
 * Passes every framework event map to the fragment's handleEvents.
 */
package unnamed;

import com.tencent.youtu.sdkkitframework.framework.YtSDKKitFramework;

import java.util.HashMap;

/**
 * Hands the liveness check's events to the face check.
 */
public class LivenessFrameworkDelegate implements YtSDKKitFramework.IYtSDKKitFrameworkEventListener {

    private final IdentityRecognitionFragment fragment;

    public LivenessFrameworkDelegate(IdentityRecognitionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFrameworkEvent(HashMap<String, Object> event) {
        // The library's map object is passed on as it is, not copied here.
        fragment.handleEvents(event);
    }
}
