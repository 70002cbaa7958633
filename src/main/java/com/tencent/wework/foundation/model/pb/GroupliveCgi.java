/*
 * Plain message holders for the live calls made through GroupLiveService: requests, responses and
 * the config they carry. Byte fields start as the shared empty array and repeated fields as an
 * empty array, so neither is null by default. Nested message fields such as anchorParam and
 * teacher start as null.
 */
package com.tencent.wework.foundation.model.pb;

import com.google.protobuf.nano.WireFormatNano;
import com.tencent.weworklocal.foundation.model.pb.PbMessage;

/**
 * Messages of the group live service: creating a living, its encoder settings, mic control and
 * sign-in tasks.
 */
public final class GroupliveCgi {

    public static final class LivingSalesInfoInfo extends PbMessage {
        public int infoType;
    }

    public static final class CreateNativeLivingReq extends PbMessage {
        public int convtype;
        public long roomid;
        public int notopen;
        public boolean globalForbidComment;
        public boolean disableTrtcMic;
        public boolean defaultTheme;
        public int savebackurl;
        public byte[] theme = WireFormatNano.EMPTY_BYTES;
    }

    public static final class LivingConfig extends PbMessage {
        public long livingId;
        public byte[] theme = WireFormatNano.EMPTY_BYTES;
    }

    public static final class LiveTRTCEncodeParam extends PbMessage {
        public boolean enableAdjustRes;
        public int videoBitrate;
        public int videoFps;
        public int videoResolution;
    }

    public static final class LiveTRTCEncodeConf extends PbMessage {
        /**
         * Null by default, unlike the byte and array fields.
         */
        public LiveTRTCEncodeParam anchorParam;
    }

    public static final class MICMember extends PbMessage {
        public long id;
        public int type;
        /**
         * MICMember and ControlMICReq share id, type and sdkUserid, so a member taken from
         * memberList has every value those three request fields need.
         */
        public byte[] sdkUserid = WireFormatNano.EMPTY_BYTES;
    }

    public static final class ControlMICReq extends PbMessage {
        public long id;
        public int type;
        public long livingId;
        public int op;
        public byte[] sdkUserid = WireFormatNano.EMPTY_BYTES;
    }

    /**
     * Has no fields, so the callback's codes are all the reply carries.
     */
    public static final class ControlMICRsp extends PbMessage {
    }

    public static final class GetMICMemberInfoRsp extends PbMessage {
        /**
         * Starts as a zero-length array, so it can be looped over without a null check.
         */
        public MICMember[] memberList = new MICMember[0];
    }

    public static final class PublishLivingSignInReq extends PbMessage {
        public long livingId;
        public long duration;
    }

    public static final class PublishLivingSignInRsp extends PbMessage {
        public long taskId;
    }

    public static final class GetLivingSignInTaskInfoReq extends PbMessage {
        public long livingId;
    }

    public static final class GetLivingSignInTaskInfoRsp extends PbMessage {
        public long taskId;
        public long leftTime;
        public long totalTime;
        /**
         * Null until it is set, like every nested message field here.
         */
        public com.tencent.weworklocal.foundation.model.pb.Common.UserInfo teacher;
    }

    public static final class StudentSignInReq extends PbMessage {
        public long livingId;
        public long taskId;
    }

    public static final class StudentSignInRsp extends PbMessage {
        public long taskId;
    }
}
