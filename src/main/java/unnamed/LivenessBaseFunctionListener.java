/*
 * Forwards each network request from the liveness library, with its url, body, headers and
 * response parser, to the fragment's handleNetRequest.
 */
package unnamed;

import com.tencent.youtu.sdkkitframework.framework.YtSDKKitFramework;

import java.util.HashMap;

/**
 * Carries the liveness check's requests to the face check, which sends them to the server.
 */
public class LivenessBaseFunctionListener implements YtSDKKitFramework.IYtBaseFunctionListener {

    private final IdentityRecognitionFragment fragment;

    public LivenessBaseFunctionListener(IdentityRecognitionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNetworkRequest(String url, String request, HashMap<String, String> headers,
                                 YtSDKKitFramework.IYtSDKKitNetResponseParser parser) {
        // The library's parser is passed on unchanged, so the reply is handled with the library's
        // own parser object.
        fragment.handleNetRequest(url, request, headers, parser);
    }
}
