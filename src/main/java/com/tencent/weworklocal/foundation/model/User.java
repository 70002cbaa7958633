/*
 * Wraps a WwUser.User and answers display and identity questions from it. Optional details come
 * from its extras, which may be null, and fall back to 0, null or empty. Users made with the
 * four-argument constructor also carry mobile, mail and a SettingServer.Member for the settings
 * screens. Users made from info alone keep empty strings and a blank Member, so those getters
 * return the Member's defaults. One static slot passes a User between screens.
 */
package com.tencent.weworklocal.foundation.model;

import com.tencent.wework.foundation.model.pb.WwUser;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.weworklocal.server.SettingServer;

import unnamed.AndroidUtil;
import unnamed.CorpInfoHelper;
import unnamed.StringUtil;

/**
 * A contact of the logged-in user, over the server's WwUser.User. The logged-in user also has the
 * account's mobile and mail and the card details the server keeps for the member.
 */
public class User {

    /**
     * One static slot: it holds a single user until the next setCacheUser call.
     */
    private static User cacheUser;

    private final WwUser.User info;
    public String mobile = "";
    public String mail = "";
    /**
     * These defaults keep mobile, mail and member non-null for users made without them.
     */
    public SettingServer.Member member = new SettingServer.Member();

    public User(WwUser.User info) {
        this.info = info;
    }

    public User(WwUser.User info, String mobile, String mail, SettingServer.Member member) {
        this(info);
        this.mobile = mobile;
        this.mail = mail;
        this.member = member;
    }

    /**
     * One user handed from a screen to the next one it starts.
     */
    public static User getCacheUser() {
        return cacheUser;
    }

    public static void setCacheUser(User user) {
        cacheUser = user;
    }

    public WwUser.User getInfo() {
        return info;
    }

    /**
     * The enterprise view of this user; here the same data.
     */
    public User getSaasUser() {
        return this;
    }

    public long getRemoteId() {
        return info.remoteId;
    }

    public String getHeadUrl() {
        return info.avatorUrl;
    }

    public String getEnglishName() {
        return info.englishName;
    }

    public int getExtraAttribute() {
        return info.extras == null ? 0 : info.extras.attribute;
    }

    private WwUser.User wechat() {
        return info.extras == null ? null : info.extras.contactInfoWx;
    }

    public long getExtraWechatRemoteId() {
        // 0 when there are no extras or no linked Wx contact.
        return wechat() == null ? 0 : wechat().remoteId;
    }

    public int getExtraWechatAttribute() {
        // Wraps the linked Wx contact in a temporary User, so its attribute goes through the same
        // extras check; 0 when there is no link.
        return wechat() == null ? 0 : new User(wechat()).getExtraAttribute();
    }

    public boolean isGroupCorpFriend() {
        // Decided by the login module's UserInfo from the remote id alone.
        return UserInfo.isFriend(info.remoteId);
    }

    /**
     * A colleague's English name is shown in place of the name.
     */
    public boolean isNickAvailable() {
        // Needs both a non-empty English name and a user of the current corp, so an outside user
        // with an English name gives false.
        return !StringUtil.isEmpty(info.englishName) && CorpInfoHelper.isCurrentCorp(info.corpid);
    }

    public boolean isCircleCorpUserEngNameMode() {
        return info.extras != null && info.extras.engNameMode;
    }

    /**
     * The name, or defaultName when it has none; with the English name joined by concatFormat.
     */
    public String getDisplayName(String defaultName, boolean withEnglishName, int concatFormat) {
        // An empty or missing name falls back to defaultName. For example, name "" and default
        // "Me" gives "Me"; with withEnglishName true and English name "Amy", the format resource
        // gets "Me" and "Amy" as its two arguments.
        String name = StringUtil.isEmpty(info.name) ? defaultName : info.name;
        if (withEnglishName && !StringUtil.isEmpty(info.englishName)) {
            return AndroidUtil.getString(concatFormat, name, info.englishName);
        }
        return name;
    }

    // Meetings.

    public String getDisplayName() {
        // Returns the raw name with no fallback, so it may be empty or null, unlike the
        // three-argument overload.
        return info.name;
    }

    public long getCorpId() {
        return info.corpid;
    }

    /**
     * The corp name the viewer keeps for an outside user; empty when none.
     */
    public String getCorpName() {
        return info.extras == null ? "" : StringUtil.bytesToString(info.extras.companyRemark);
    }

    // Settings.

    /**
     * The department the user mainly belongs to.
     */
    public static class MainUnitInfo {
        public byte[] partyName;
    }

    public MainUnitInfo getMainUnitInfo() {
        MainUnitInfo unit = new MainUnitInfo();
        // Built anew on each call from the member's department name, as bytes.
        unit.partyName = StringUtil.stringToBytes(member.partyName);
        return unit;
    }

    public String getUserRealName() {
        return member.realName;
    }

    public String getName() {
        return info.name;
    }

    public boolean isVerfiedUser() {
        return member.verified;
    }
}
