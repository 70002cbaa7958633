/*
 * Wraps the protobuf user record and decodes its byte fields to strings on demand. Only the login
 * package can build one, since the constructor is package-private.
 */
package com.tencent.wework.login.api;

import com.tencent.weworklocal.foundation.logic.ContactService;
import com.tencent.weworklocal.foundation.model.pb.Common;

import unnamed.StringUtil;

/**
 * The logged-in user as IAccount hands it out.
 */
public class UserInfo {

    private final Common.UserInfo info;

    UserInfo(Common.UserInfo info) {
        this.info = info;
    }

    /**
     * The international dialling code of the user's mobile, such as "86".
     */
    public String getCountryCode() {
        return StringUtil.bytesToString(info.internationCode);
    }

    /**
     * Another name for getCountryCode, returning the same string.
     */
    public String getNationCode() {
        return getCountryCode();
    }

    /**
     * Whether the user with this id is a friend of the logged-in user.
     */
    public static boolean isFriend(long vid) {
        return ContactService.getService().isFriend(vid);
    }
}
