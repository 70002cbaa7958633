/*
 * A single shared facade over LiveServer for live rooms, where each public method forwards its
 * request and callback straight to LiveServer. Create, mic control and sign-in publishing also
 * pass the vid of the account that is current at call time. Member lookup, task info and student
 * sign-in are sent without it. Each callback interface has its own argument order, so implementers
 * must read each signature.
 */
package com.tencent.wework.foundation.logic;

import com.tencent.wework.foundation.model.pb.GroupliveCgi;
import com.tencent.wework.login.api.IAccount;
import com.tencent.weworklocal.server.LiveServer;

/**
 * The group live service: creates livings, controls who is on the mic and runs sign-in tasks for
 * the logged-in user. It asks the live server and answers on the main thread.
 */
public class GroupLiveService {

    public interface ICreateLivingCallback {
        /**
         * Two codes come first, then the config, then the message, and last the encoder settings.
         */
        void onResult(int err, int errno, GroupliveCgi.LivingConfig config, String errmsg,
                      GroupliveCgi.LiveTRTCEncodeConf encodeConf);
    }

    public interface IControlMICRspCallback {
        void onResult(int result, int errCode, String msg, GroupliveCgi.ControlMICRsp rsp);
    }

    public interface IGetMICMemberInfoRspCallback {
        /**
         * Unlike the mic control callback, this one puts the error code first and a type second.
         */
        void onResult(int errCode, int errType, String errMsg, GroupliveCgi.GetMICMemberInfoRsp rsp);
    }

    public interface PublishLivingSignInCallback {
        void onResult(int result, String msg, GroupliveCgi.PublishLivingSignInRsp rsp);
    }

    public interface GetLivingSignInTaskInfoCallback {
        void onResult(int result, String msg, GroupliveCgi.GetLivingSignInTaskInfoRsp rsp);
    }

    public interface StudentSignInCallback {
        void onResult(int result, String msg, GroupliveCgi.StudentSignInRsp rsp);
    }

    private static final GroupLiveService INSTANCE = new GroupLiveService();

    public static GroupLiveService getGroupLiveService() {
        return INSTANCE;
    }

    private static long vid() {
        // The vid is read at each call rather than stored, so a switch of account is seen by the
        // next request.
        return IAccount.get().getCurrentVid();
    }

    public void CreateLiving(GroupliveCgi.CreateNativeLivingReq req, ICreateLivingCallback callback) {
        LiveServer.get().createLiving(vid(), req, callback);
    }

    public void ControlMIC(GroupliveCgi.ControlMICReq req, IControlMICRspCallback callback) {
        LiveServer.get().controlMic(vid(), req, callback);
    }

    public void GetMICMemberInfo(long livingId, IGetMICMemberInfoRspCallback callback) {
        // Only the living id is sent, with no request message and no vid.
        LiveServer.get().micMembers(livingId, callback);
    }

    public void PublishLivingSignIn(GroupliveCgi.PublishLivingSignInReq req, PublishLivingSignInCallback callback) {
        LiveServer.get().publishSignIn(vid(), req, callback);
    }

    public void GetLivingSignInTaskInfo(GroupliveCgi.GetLivingSignInTaskInfoReq req,
                                        GetLivingSignInTaskInfoCallback callback) {
        LiveServer.get().signInTaskInfo(req, callback);
    }

    public void StudentSignIn(GroupliveCgi.StudentSignInReq req, StudentSignInCallback callback) {
        LiveServer.get().studentSignIn(req, callback);
    }
}
