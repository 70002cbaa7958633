package com.tencent.smtt.export.external.interfaces;

import java.io.InputStream;

/**
 * Stands in for the x5 web view's resource response: android.webkit's, so the system web view
 * under the stand-in can take it as it is.
 */
public class WebResourceResponse extends android.webkit.WebResourceResponse {

    public WebResourceResponse(String mimeType, String encoding, InputStream data) {
        super(mimeType, encoding, data);
    }
}
