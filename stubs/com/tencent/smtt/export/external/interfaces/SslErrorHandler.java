package com.tencent.smtt.export.external.interfaces;

/**
 * Stands in for the x5 web view's SSL error handler: go on loading, or stop.
 */
public interface SslErrorHandler {

    void proceed();

    void cancel();
}
