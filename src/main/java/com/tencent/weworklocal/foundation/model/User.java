package com.tencent.weworklocal.foundation.model;

import com.tencent.weworklocal.server.SettingServer;

import unnamed.StringUtil2;

/**
 * A user of the enterprise: the account's name, mobile and mail with the card details the server
 * keeps for the member.
 */
public class User {

    /**
     * The department the user mainly belongs to.
     */
    public static class MainUnitInfo {
        public byte[] partyName;
    }

    public final String name;
    public final String mobile;
    public final String mail;
    public final SettingServer.Member member;
    private final MainUnitInfo mainUnitInfo = new MainUnitInfo();

    public User(String name, String mobile, String mail, SettingServer.Member member) {
        this.name = name;
        this.mobile = mobile;
        this.mail = mail;
        this.member = member;
        mainUnitInfo.partyName = StringUtil2.stringToBytes(member.partyName);
    }

    public MainUnitInfo getMainUnitInfo() {
        return mainUnitInfo;
    }

    public String getUserRealName() {
        return member.realName;
    }

    public String getName() {
        return name;
    }

    public boolean isVerfiedUser() {
        return member.verified;
    }
}
