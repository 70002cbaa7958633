/*
 * Defines protobuf-nano types for a contact. User carries the identity fields and an optional
 * UserExtras, and UserExtras can hold another User for the same person, so the two types nest in
 * both directions. Only User decodes from bytes here; UserExtras is filled as part of it.
 */
package com.tencent.wework.foundation.model.pb;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.tencent.weworklocal.foundation.model.pb.PbMessage;

/**
 * A contact as the server sends it: the user, and what the viewer adds to it (remarks, the
 * WeChat identity of the same person, the add state).
 */
public final class WwUser {

    public static final class User extends PbMessage {
        /**
         * String fields start as empty strings, so an unset field reads as "" rather than null.
         */
        public String avatorUrl = "";
        public long corpid;
        public String englishName = "";
        public UserExtras extras;
        public String name = "";
        public long remoteId;

        public static User parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return parse(new User(), data);
        }
    }

    public static final class UserExtras extends PbMessage {
        /**
         * 6 when the viewer's add request waits for an answer.
         */
        public int attribute;
        public byte[] companyRemark = WireFormatNano.EMPTY_BYTES;
        public User contactInfoWx;
        public boolean engNameMode;
        public byte[] realRemark = WireFormatNano.EMPTY_BYTES;
    }
}
