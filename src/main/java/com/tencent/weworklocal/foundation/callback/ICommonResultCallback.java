/*
 * A generic result callback; callers cast data to the type their request returns.
 */
package com.tencent.weworklocal.foundation.callback;

/**
 * The answer to a request that is not a login: the server's code (0 when done) and what it
 * returned, if anything.
 */
public interface ICommonResultCallback {
    void onResult(int errCode, Object data);
}
