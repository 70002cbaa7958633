/*
 * Merges the server's reply into the request JSON and passes the result to the face-check kit's
 * response parser. The root tree is changed in place under the key "reply" and then serialised
 * whole. The HTTP code is handed on unchanged beside it.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.tencent.youtu.sdkkitframework.framework.YtSDKKitFramework;

/**
 * The server's answer to the check's config request: handed back to the check as its request with
 * the reply added.
 */
public class SelectDataRequestCallback implements VerifyService.RequestCallback {

    private final JsonElement root;
    private final YtSDKKitFramework.IYtSDKKitNetResponseParser parser;

    public SelectDataRequestCallback(IdentityRecognitionFragment fragment, JsonElement root,
                                     YtSDKKitFramework.IYtSDKKitNetResponseParser parser) {
        this.root = root;
        this.parser = parser;
    }

    @Override
    public void onResponse(int code, String body) {
        // Root must be a JSON object, or getAsJsonObject throws. The body must parse as JSON, or
        // Gson throws before the parser is reached. A second call replaces the earlier "reply",
        // because JsonObject.add overwrites the key.
        root.getAsJsonObject().add("reply", JsonParser.parseString(body));
        // The code is passed through untouched, so a non-success answer still reaches the parser
        // together with its reply.
        parser.onNetworkResponseEvent(code, root.toString());
    }
}
