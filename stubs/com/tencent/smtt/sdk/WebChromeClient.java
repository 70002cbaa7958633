package com.tencent.smtt.sdk;

/**
 * Stands in for the x5 web view's chrome client (page title, progress, dialogs): the defaults.
 */
public class WebChromeClient {
}
