/*
 * Holds verify-type constants only; SAAS is the one type defined.
 */
package com.tencent.weworklocal.foundation.logic;

/**
 * The kinds of identity verification the verify service runs.
 */
public class IDVerifyServiceDispatcher {

    /**
     * Verify types, as the "key_verify_type" extra carries them.
     */
    public static class IDVerifyType {
        public static final int SAAS = 1;
    }
}
