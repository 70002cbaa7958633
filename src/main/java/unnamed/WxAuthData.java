/*
 * Nano protobuf message types: each of the two responses holds an AuthInfo, whose openId starts as
 * an empty string. Each parseFrom fills a fresh instance through PbMessage.parse and throws
 * InvalidProtocolBufferNanoException for bytes that do not decode.
 */
package unnamed;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.tencent.weworklocal.foundation.model.pb.PbMessage;

/**
 * Protobuf messages of a Wx login: the Wx user it authorised, and the two responses that carry it.
 */
public final class WxAuthData {

    public static final class AuthInfo extends PbMessage {
        public String openId = "";
    }

    public static final class LocalWxAuthCodeRsp extends PbMessage {
        public AuthInfo authInfo;

        public static LocalWxAuthCodeRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return parse(new LocalWxAuthCodeRsp(), data);
        }
    }

    public static final class SidWeixinLoginRsp extends PbMessage {
        public AuthInfo authInfo;

        public static SidWeixinLoginRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return parse(new SidWeixinLoginRsp(), data);
        }
    }
}
