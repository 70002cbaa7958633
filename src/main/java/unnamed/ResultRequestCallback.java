/*
 * Bridges VerifyService's RequestCallback to YtSDKKitFramework. The status code and body are
 * passed unchanged to the parser that the SDK supplied, which carries the check on from there.
 */
package unnamed;

import com.tencent.youtu.sdkkitframework.framework.YtSDKKitFramework;

/**
 * The server's answer to the liveness result, handed back to the check.
 */
public class ResultRequestCallback implements VerifyService.RequestCallback {

    private final YtSDKKitFramework.IYtSDKKitNetResponseParser parser;

    public ResultRequestCallback(IdentityRecognitionFragment fragment, YtSDKKitFramework.IYtSDKKitNetResponseParser parser) {
        this.parser = parser;
    }

    @Override
    public void onResponse(int code, String body) {
        parser.onNetworkResponseEvent(code, body);
    }
}
