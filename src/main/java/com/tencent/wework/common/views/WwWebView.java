/*
 * Extends the com.tencent.smtt.sdk WebView, and can only be inflated from XML attributes; it adds
 * nothing.
 */
package com.tencent.wework.common.views;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * The app's web view, on the x5 web view.
 */
public class WwWebView extends WebView {

    public WwWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
