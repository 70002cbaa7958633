package com.tencent.weworklocal.foundation.model.pb;

import com.google.protobuf.nano.WireFormatNano;

/**
 * Login key messages.
 */
public final class WwLoginKeys {

    /**
     * Keys exchanged for the logged-in user: st, the session ticket web pages are opened with.
     */
    public static final class LoginKeys extends PbMessage {
        public byte[] st = WireFormatNano.EMPTY_BYTES;
    }
}
