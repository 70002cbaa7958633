/*
 * Holds ContractInfo, a plain message with a type number and the contract's name and url as bytes,
 * both empty rather than null by default.
 */
package com.tencent.wework.foundation.model.pb;

import com.google.protobuf.nano.WireFormatNano;
import com.tencent.weworklocal.foundation.model.pb.PbMessage;

/**
 * Messages of the login profile: the contracts the user has agreed to.
 */
public final class GrandLogin {

    public static final class ContractInfo extends PbMessage {
        public int type;
        public byte[] contractName = WireFormatNano.EMPTY_BYTES;
        public byte[] contractUrl = WireFormatNano.EMPTY_BYTES;
    }
}
