package com.tencent.smtt.export.external.interfaces;

/**
 * Stands in for the x5 web view's resource load error.
 */
public interface WebResourceError {
}
