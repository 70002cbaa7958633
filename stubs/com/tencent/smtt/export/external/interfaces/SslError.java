package com.tencent.smtt.export.external.interfaces;

import android.net.http.SslCertificate;

/**
 * Stands in for the x5 web view's SSL error (android.webkit's, seen through the x5 interface).
 */
public interface SslError {

    SslCertificate getCertificate();
}
