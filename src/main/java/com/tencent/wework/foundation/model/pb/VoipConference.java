/*
 * Defines protobuf-nano message types for a meeting appointment. StartMeetingAppointRsp wraps one
 * MeetingAppoint and decodes from raw bytes through the parse helper of PbMessage, which fills the
 * fresh instance passed to it.
 */
package com.tencent.wework.foundation.model.pb;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.tencent.weworklocal.foundation.model.pb.PbMessage;

/**
 * Messages of the meeting service: a meeting's appointment.
 */
public final class VoipConference {

    public static final class MeetingAppoint extends PbMessage {
        public long meetingId;
        /**
         * The theme is held as raw bytes and starts as the shared empty array rather than null.
         */
        public byte[] theme = WireFormatNano.EMPTY_BYTES;
        public long startTime;
        public long endTime;
        public long creatorVid;
    }

    public static final class StartMeetingAppointRsp extends PbMessage {
        public MeetingAppoint appoint;

        public static StartMeetingAppointRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return parse(new StartMeetingAppointRsp(), data);
        }
    }
}
