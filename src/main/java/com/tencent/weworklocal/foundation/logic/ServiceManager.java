/*
 * Gives the services for one profile. OpenApiService turns server app records into AppItemData.
 * DepartmentService builds the logged-in User from the profile's UserInfo and the member data
 * SettingServer keeps. Each getter returns a new service object. DepartmentService is an inner
 * class, so it reads the profile of the manager that created it.
 */
package com.tencent.weworklocal.foundation.logic;

import com.tencent.wework.foundation.model.pb.WwUser;
import com.tencent.wework.setting.model.AppItemData;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;
import com.tencent.weworklocal.foundation.model.User;
import com.tencent.weworklocal.server.SettingServer;

import unnamed.StringUtil;
import unnamed.ThreadUtil;

/**
 * The core's services for one profile; answers come on the main thread.
 */
public class ServiceManager {

    private final Profile profile;

    ServiceManager(Profile profile) {
        this.profile = profile;
    }

    public OpenApiService getOpenApiService() {
        return new OpenApiService();
    }

    public DepartmentService GetDepartmentService() {
        return new DepartmentService();
    }

    /**
     * The enterprise's applications.
     */
    public static class OpenApiService {

        /**
         * Answers 0 with the application's AppItemData, or 1 when the enterprise has no such one.
         */
        public void GetNewOneCorpAppDetailByAgentId(long agentId, ICommonResultCallback callback) {
            AppItemData data = appItemData(agentId);
            // The lookup runs on the calling thread; only the answer goes to the main thread.
            ThreadUtil.runOnMainThread(() -> callback.onResult(data == null ? 1 : 0, data));
        }

        /**
         * The application as the server has it now, or null.
         */
        public static AppItemData appItemData(long agentId) {
            SettingServer.App app = SettingServer.get().app(agentId);
            if (app == null) {
                return null;
            }
            // Only the name, icon url, url and open state are copied; other AppItemData fields
            // keep their defaults.
            AppItemData data = new AppItemData();
            data.appName = app.appName;
            data.iconUrl = app.iconUrl;
            data.url = app.url;
            data.isOpen = app.isOpen;
            return data;
        }
    }

    /**
     * The members of the enterprise.
     */
    public class DepartmentService {

        public User LoginUser() {
            // The member record supplies the English name, the avatar and the card details; the
            // name, mobile and mail come from the bytes of the login's UserInfo.
            SettingServer.Member member = SettingServer.get().member(profile.getVid());
            WwUser.User info = new WwUser.User();
            info.remoteId = profile.getVid();
            info.corpid = profile.getCorpId();
            info.name = StringUtil.bytesToString(profile.getUserInfo().name);
            info.englishName = member.englishName;
            info.avatorUrl = member.avatarUrl;
            // The whole member is attached, so the returned User answers real-name, department and
            // verified questions from it.
            return new User(info, StringUtil.bytesToString(profile.getUserInfo().mobile),
                    StringUtil.bytesToString(profile.getUserInfo().emailaddr), member);
        }
    }
}
