/*
 * Holds the brief corp message that Profile.GetCorpBriefInfo builds; the nickname bytes default to
 * empty, so the field is not null when unset.
 */
package com.tencent.weworklocal.foundation.model.pb;

import com.google.protobuf.nano.WireFormatNano;

/**
 * Login-time messages of the enterprise.
 */
public final class GrandLogin {

    /**
     * The member's enterprise as the login gives it: whether a Wx user is bound, and its nickname.
     */
    public static final class CorpBriefInfo extends PbMessage {
        public boolean isLocalBindWx;
        public byte[] wxNickName = WireFormatNano.EMPTY_BYTES;
    }
}
