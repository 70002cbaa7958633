/*
 * A single abstract method, so callers can pass a Java lambda or a Kotlin function.
 */
package com.tencent.wework.foundation.callback;

/**
 * The answer of a service call: a code (0 is OK), an error message, and the response message's bytes.
 */
public interface ICommonPbDataCallback {
    void onResult(int resultCode, String errMsg, byte[] data);
}
