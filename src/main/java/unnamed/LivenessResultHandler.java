/*
 * Success posts MSG_UI_LIVE_DETECT_END at once. A failure is stored as lastErrorCode and shown
 * either by handleSpecialError or as MSG_UI_LIVE_DETECT_FAILED.
 */
package unnamed;

import com.tencent.youtu.sdkkit.YtSDKKit;

/**
 * The end of a liveness check: success, or a failure with its message (a low face match is shown
 * as it is).
 */
public class LivenessResultHandler implements YtSDKKit.IYtSDKKitResultListener {

    private final IdentityRecognitionFragment fragment;

    public LivenessResultHandler(IdentityRecognitionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProcessResult(int errorCode, String message) {
        if (errorCode == 0) {
            fragment.postDelayedMessage(IdentityRecognitionFragment.MSG_UI_LIVE_DETECT_END, 0);
            return;
        }
        // Stored before either path runs, so the fragment holds the latest failure code however it
        // is shown.
        fragment.lastErrorCode = errorCode;
        if (!fragment.handleSpecialError(errorCode, message)) {
            // Sent only when handleSpecialError returns false; the text comes from
            // getErrorMessage, not from the library's message.
            fragment.sendMessage(IdentityRecognitionFragment.MSG_UI_LIVE_DETECT_FAILED, 0, fragment.getErrorMessage(errorCode));
        }
    }
}
