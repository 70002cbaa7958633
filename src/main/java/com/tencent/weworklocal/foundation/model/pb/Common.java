/*
 * Plain protobuf nano message classes for login data: the logged-in user, a phone number and a
 * login device. Byte fields start as the shared empty array, so an unset field reads as empty
 * rather than null. UserInfo and CliInfo can be read back from bytes, which ProfileManager uses to
 * restore the saved user.
 */
package com.tencent.weworklocal.foundation.model.pb;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Common protobuf messages: the logged-in user and a phone number.
 */
public final class Common {

    /**
     * Text fields are raw bytes; callers turn them into strings with StringUtil.bytesToString, as
     * Profile does for the account name.
     */
    public static final class UserInfo extends PbMessage {
        public long remoteId;
        public long corpid;
        public byte[] acctid = WireFormatNano.EMPTY_BYTES;
        public byte[] name = WireFormatNano.EMPTY_BYTES;
        public byte[] iconurl = WireFormatNano.EMPTY_BYTES;
        public byte[] mobile = WireFormatNano.EMPTY_BYTES;
        public byte[] internationCode = WireFormatNano.EMPTY_BYTES;
        public byte[] emailaddr = WireFormatNano.EMPTY_BYTES;
        public byte[] changePwdTipsMsg = WireFormatNano.EMPTY_BYTES;

        /**
         * A new instance is filled on every call, so the result shares nothing with earlier
         * parses; bytes that cannot be parsed throw InvalidProtocolBufferNanoException.
         */
        public static UserInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return parse(new UserInfo(), data);
        }
    }

    /**
     * Has no parseFrom, so it is only built in code.
     */
    public static final class PhoneItem extends PbMessage {
        public byte[] internationalCode = WireFormatNano.EMPTY_BYTES;
        public byte[] phoneNumber = WireFormatNano.EMPTY_BYTES;
    }

    /**
     * A device the user logged in on: its id, name and the alias the user gave it.
     */
    public static final class CliInfo extends PbMessage {
        public byte[] alias = WireFormatNano.EMPTY_BYTES;
        public byte[] deviceId = WireFormatNano.EMPTY_BYTES;
        public byte[] deviceName = WireFormatNano.EMPTY_BYTES;

        /**
         * Like UserInfo.parseFrom, it fills a new instance on each call and throws on unreadable
         * bytes.
         */
        public static CliInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return parse(new CliInfo(), data);
        }
    }
}
