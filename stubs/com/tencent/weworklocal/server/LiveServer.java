/*
 * Keeps its livings in memory, numbered upward from firstLivingId, until reset(). createLiving()
 * reads whether the mobile is bound from the anchor's EnterpriseServer account, so a bindMobile()
 * there changes its answer. Mic members are listed in the order they were put on. publishSignIn()
 * records the task's start on the uptime clock and its duration, either from the request or from
 * signInDuration when the request gives none. signInTaskInfo() and studentSignIn() derive the time
 * left from these two values, held at zero, and studentSignIn() refuses once it is zero. Callbacks
 * run on the main thread.
 */
package com.tencent.weworklocal.server;

import android.os.SystemClock;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.weworklocal.foundation.logic.GrandProfileService;
import com.tencent.wework.foundation.logic.GroupLiveService;
import com.tencent.wework.foundation.model.pb.GrandLogin;
import com.tencent.wework.foundation.model.pb.GroupliveCgi;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.ThreadUtil;

/**
 * Stand-in for the live server, run in the app's process on stubs/server/live.json: it creates
 * livings for anchors with a bound mobile (asking an anchor without one to bind it and refusing
 * anyone else), keeps who is on the mic, and runs sign-in tasks.
 * Answers come on the main thread. Nothing goes over the network.
 */
public class LiveServer {

    public static final int ERR = 1;
    public static final int ERRNO_PHONE_BIND = -9;
    public static final int ERRNO_NOT_ANCHOR = -1;

    private static class Living {
        long id;
        long anchorVid;
        final Map<Long, GroupliveCgi.MICMember> mic = new LinkedHashMap<>();
        long taskId;
        long taskStart;
        long taskDuration;
    }

    private static LiveServer instance;

    private final JsonObject data = EnterpriseServer.load("live");
    private final Map<Long, Living> livings = new HashMap<>();
    private long nextId = data.get("firstLivingId").getAsLong();
    private long nextTaskId = 1;

    public static synchronized LiveServer get() {
        if (instance == null) {
            instance = new LiveServer();
        }
        return instance;
    }

    public static synchronized void reset() {
        instance = null;
    }

    private JsonObject anchor(long vid) {
        for (JsonElement e : data.getAsJsonArray("anchors")) {
            if (e.getAsJsonObject().get("vid").getAsLong() == vid) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    public synchronized void createLiving(long vid, GroupliveCgi.CreateNativeLivingReq req,
                                          GroupLiveService.ICreateLivingCallback cb) {
        JsonObject anchor = anchor(vid);
        if (anchor == null) {
            answer(() -> cb.onResult(ERR, ERRNO_NOT_ANCHOR, null, "You are not an anchor and cannot go live", null));
            return;
        }
        if (!EnterpriseServer.get().findAccount(anchor.get("account").getAsString()).mobileBound) {
            answer(() -> cb.onResult(ERR, ERRNO_PHONE_BIND, null, "Bind a mobile phone before going live", null));
            return;
        }
        Living living = new Living();
        living.id = nextId++;
        living.anchorVid = vid;
        livings.put(living.id, living);
        GroupliveCgi.LivingConfig config = new GroupliveCgi.LivingConfig();
        config.livingId = living.id;
        config.theme = req.theme;
        GroupliveCgi.LiveTRTCEncodeConf conf = new GroupliveCgi.LiveTRTCEncodeConf();
        conf.anchorParam = new Gson().fromJson(data.get("anchorParam"), GroupliveCgi.LiveTRTCEncodeParam.class);
        answer(() -> cb.onResult(0, 0, config, null, conf));
    }

    /**
     * op 1 puts the member on the mic, 3 and 4 take it off, 5 ends the mic for all. Only the
     * anchor may do so, except that a member may stop its own mic.
     */
    public synchronized void controlMic(long vid, GroupliveCgi.ControlMICReq req,
                                        GroupLiveService.IControlMICRspCallback cb) {
        Living living = livings.get(req.livingId);
        String error = living == null ? "Living not found"
                : vid != living.anchorVid && !(req.op == 3 && req.id == vid) ? "Only the anchor controls the mic"
                : req.op < 1 || req.op > 5 || req.op == 2 ? "Unknown mic operation" : null;
        if (error != null) {
            answer(() -> cb.onResult(ERR, ERR, error, null));
            return;
        }
        if (req.op == 1) {
            GroupliveCgi.MICMember member = new GroupliveCgi.MICMember();
            member.id = req.id;
            member.type = req.type;
            member.sdkUserid = req.sdkUserid;
            living.mic.put(req.id, member);
        } else if (req.op == 5) {
            living.mic.clear();
        } else {
            living.mic.remove(req.id);
        }
        answer(() -> cb.onResult(0, 0, null, new GroupliveCgi.ControlMICRsp()));
    }

    public synchronized void micMembers(long livingId, GroupLiveService.IGetMICMemberInfoRspCallback cb) {
        Living living = livings.get(livingId);
        GroupliveCgi.GetMICMemberInfoRsp rsp = new GroupliveCgi.GetMICMemberInfoRsp();
        if (living != null) {
            rsp.memberList = living.mic.values().toArray(new GroupliveCgi.MICMember[0]);
        }
        answer(() -> cb.onResult(living == null ? ERR : 0, 0, living == null ? "Living not found" : null, rsp));
    }

    public synchronized void publishSignIn(long vid, GroupliveCgi.PublishLivingSignInReq req,
                                           GroupLiveService.PublishLivingSignInCallback cb) {
        Living living = livings.get(req.livingId);
        if (living == null || living.anchorVid != vid) {
            answer(() -> cb.onResult(ERR, "Only the anchor of a living publishes a sign-in", null));
            return;
        }
        living.taskId = nextTaskId++;
        living.taskStart = SystemClock.uptimeMillis();
        living.taskDuration = req.duration > 0 ? req.duration : data.get("signInDuration").getAsLong();
        GroupliveCgi.PublishLivingSignInRsp rsp = new GroupliveCgi.PublishLivingSignInRsp();
        rsp.taskId = living.taskId;
        answer(() -> cb.onResult(0, null, rsp));
    }

    public synchronized void signInTaskInfo(GroupliveCgi.GetLivingSignInTaskInfoReq req,
                                            GroupLiveService.GetLivingSignInTaskInfoCallback cb) {
        Living living = livings.get(req.livingId);
        if (living == null || living.taskId == 0) {
            answer(() -> cb.onResult(ERR, "No sign-in task", null));
            return;
        }
        GroupliveCgi.GetLivingSignInTaskInfoRsp rsp = new GroupliveCgi.GetLivingSignInTaskInfoRsp();
        rsp.taskId = living.taskId;
        rsp.totalTime = living.taskDuration;
        rsp.leftTime = leftTime(living);
        rsp.teacher = EnterpriseServer.toUserInfo(EnterpriseServer.get()
                .findAccount(anchor(living.anchorVid).get("account").getAsString()));
        answer(() -> cb.onResult(0, null, rsp));
    }

    public synchronized void studentSignIn(GroupliveCgi.StudentSignInReq req,
                                           GroupLiveService.StudentSignInCallback cb) {
        Living living = livings.get(req.livingId);
        String error = living == null || living.taskId != req.taskId ? "No such sign-in task"
                : leftTime(living) == 0 ? "The sign-in task is over" : null;
        if (error != null) {
            answer(() -> cb.onResult(ERR, error, null));
            return;
        }
        GroupliveCgi.StudentSignInRsp rsp = new GroupliveCgi.StudentSignInRsp();
        rsp.taskId = req.taskId;
        answer(() -> cb.onResult(0, null, rsp));
    }

    public synchronized void agreedContracts(String countryCode, GrandProfileService.IFetchCallback cb) {
        List<GrandLogin.ContractInfo> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("contracts")) {
            GrandLogin.ContractInfo info = new GrandLogin.ContractInfo();
            info.type = e.getAsJsonObject().get("type").getAsInt();
            info.contractName = bytes(e, "contractName");
            info.contractUrl = bytes(e, "contractUrl");
            list.add(info);
        }
        GrandLogin.ContractInfo[] contracts = list.toArray(new GrandLogin.ContractInfo[0]);
        answer(() -> cb.onResult(0, null, contracts));
    }

    private static byte[] bytes(JsonElement e, String name) {
        return e.getAsJsonObject().get(name).getAsString().getBytes(StandardCharsets.UTF_8);
    }

    private static long leftTime(Living living) {
        return Math.max(0, living.taskStart + living.taskDuration - SystemClock.uptimeMillis());
    }

    private static void answer(Runnable runnable) {
        ThreadUtil.runOnMainThread(runnable);
    }
}
