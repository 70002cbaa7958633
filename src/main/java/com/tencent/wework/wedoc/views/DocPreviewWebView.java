/*
 * A WwWebView that installs its preview clients while it is being built. Both client classes are
 * empty subclasses, so pages get the SDK's default behaviour unless a subclass overrides init.
 */
package com.tencent.wework.wedoc.views;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.wework.common.views.WwWebView;

/**
 * The web view a doc is previewed in. The constructor calls init(), where a subclass sets its own
 * clients.
 */
public class DocPreviewWebView extends WwWebView {

    public DocPreviewWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // init runs inside the constructor, so a subclass's override runs before that subclass's
        // own field initialisers.
        init();
    }

    public void init() {
        setWebViewClient(new PreviewWebViewClient());
        setWebChromeClient(new PreviewWebChromeClient());
    }

    public static class PreviewWebViewClient extends WebViewClient {
    }

    public static class PreviewWebChromeClient extends WebChromeClient {
    }
}
