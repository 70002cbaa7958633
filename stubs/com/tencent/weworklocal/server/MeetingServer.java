/*
 * Reads meetings.json once on the first get() and has no reset. getAppoint() returns the response
 * as serialized bytes, with no appointment for a meeting without a theme. getCreator() looks up
 * the creator's account in EnterpriseServer and gives ERR_NO_MEETING when either the meeting or
 * that account is missing.
 */
package com.tencent.weworklocal.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.callback.ICommonPbDataCallback;
import com.tencent.wework.foundation.model.pb.VoipConference;
import com.tencent.wework.foundation.model.pb.WwUser;
import com.tencent.weworklocal.foundation.callback.IGetUserCallback;
import com.tencent.weworklocal.foundation.model.User;

import java.nio.charset.StandardCharsets;

import unnamed.ThreadUtil;

/**
 * Stand-in for the meeting server, run in the app's process on stubs/server/meetings.json: a
 * meeting's appointment (a meeting without a theme is an instant one and has none) and its
 * creator, an account of the enterprise server. Answers come on the main thread. Nothing goes over
 * the network.
 */
public class MeetingServer {

    public static final int ERR_NO_MEETING = 1;

    private static MeetingServer instance;

    private final JsonObject data = EnterpriseServer.load("meetings");

    public static synchronized MeetingServer get() {
        if (instance == null) {
            instance = new MeetingServer();
        }
        return instance;
    }

    private JsonObject meeting(long meetingId) {
        for (JsonElement e : data.getAsJsonArray("meetings")) {
            if (e.getAsJsonObject().get("meetingId").getAsLong() == meetingId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    public synchronized void getAppoint(long meetingId, ICommonPbDataCallback cb) {
        JsonObject meeting = meeting(meetingId);
        if (meeting == null) {
            ThreadUtil.runOnMainThread(() -> cb.onResult(ERR_NO_MEETING, "The meeting does not exist", null));
            return;
        }
        VoipConference.StartMeetingAppointRsp rsp = new VoipConference.StartMeetingAppointRsp();
        if (meeting.has("theme")) {
            rsp.appoint = new VoipConference.MeetingAppoint();
            rsp.appoint.meetingId = meetingId;
            rsp.appoint.theme = meeting.get("theme").getAsString().getBytes(StandardCharsets.UTF_8);
            rsp.appoint.startTime = meeting.get("startTime").getAsLong();
            rsp.appoint.endTime = meeting.get("endTime").getAsLong();
        }
        byte[] bytes = MessageNano.toByteArray(rsp);
        ThreadUtil.runOnMainThread(() -> cb.onResult(0, null, bytes));
    }

    public synchronized void getCreator(long meetingId, IGetUserCallback cb) {
        JsonObject meeting = meeting(meetingId);
        EnterpriseServer.Account account = meeting == null ? null
                : EnterpriseServer.get().findAccount(meeting.get("creator").getAsString());
        User user = null;
        if (account != null) {
            WwUser.User info = new WwUser.User();
            info.remoteId = account.vid;
            info.name = account.name;
            info.corpid = account.corpId;
            user = new User(info);
        }
        User creator = user;
        ThreadUtil.runOnMainThread(() -> cb.onResult(creator == null ? ERR_NO_MEETING : 0, creator));
    }
}
