package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

/**
 * Stands in for the x5 web view's resource request.
 */
public interface WebResourceRequest {

    Uri getUrl();
}
