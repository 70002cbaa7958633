/*
 * Wraps one Common.UserInfo and takes the account's ids and name from it; everything else is read
 * from SettingServer on each call. getSettings and getServiceManager build a new object every
 * time, so callers that need one instance must keep it. getCorpInfo and GetCorpBriefInfo copy
 * server values into new protobuf messages, so changing a returned message leaves the server's
 * objects untouched.
 */
package com.tencent.weworklocal.foundation.logic;

import com.tencent.weworklocal.foundation.model.pb.Common;
import com.tencent.weworklocal.foundation.model.pb.Corpinfo;
import com.tencent.weworklocal.foundation.model.pb.GrandLogin;
import com.tencent.weworklocal.server.SettingServer;

import unnamed.StringUtil;

/**
 * One logged-in account: the user the server returned for it.
 */
public class Profile {

    private final Common.UserInfo userInfo;

    Profile(Common.UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public Common.UserInfo getUserInfo() {
        return userInfo;
    }

    public long getVid() {
        return userInfo.remoteId;
    }

    public long getCorpId() {
        return userInfo.corpid;
    }

    public String getAccountName() {
        // acctid is kept as bytes in the message and turned into a string on each call.
        return StringUtil.bytesToString(userInfo.acctid);
    }

    public ProfileSettings getSettings() {
        return new ProfileSettings(getVid());
    }

    public ServiceManager getServiceManager() {
        return new ServiceManager(this);
    }

    public Corpinfo.CorpConfig getCorpInfo() {
        SettingServer.Corp corp = SettingServer.get().corp;
        Corpinfo.CorpConfig config = new Corpinfo.CorpConfig();
        config.id = corp.id;
        config.hasBbs = corp.hasBbs;
        config.bOpenFace = corp.openFace;
        // Cloned, so the returned config has its own array.
        config.nonEditableId = corp.nonEditableIds.clone();
        // tabapp stays null when the enterprise has no tab application.
        if (corp.tabApp != null) {
            config.tabapp = new Corpinfo.TabAppInfo();
            config.tabapp.appid = corp.tabApp.appId;
            config.tabapp.hasTopBar = corp.tabApp.hasTopBar;
        }
        return config;
    }

    public GrandLogin.CorpBriefInfo GetCorpBriefInfo() {
        GrandLogin.CorpBriefInfo info = new GrandLogin.CorpBriefInfo();
        String nickName = SettingServer.get().member(getVid()).wxNickName;
        // Binding is judged only by whether a nickname exists, so an empty nickname still counts
        // as bound.
        info.isLocalBindWx = nickName != null;
        info.wxNickName = StringUtil.stringToBytes(nickName);
        return info;
    }
}
