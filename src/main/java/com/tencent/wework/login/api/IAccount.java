/*
 * Access point for the logged-in account; get always returns the one shared AccountApiImpl
 * instance.
 */
package com.tencent.wework.login.api;

import android.app.Activity;

/**
 * The logged-in account, as the other modules see it.
 */
public interface IAccount {

    static IAccount get() {
        return AccountApiImpl.INSTANCE;
    }

    /**
     * Returns 0 when nobody is logged in.
     */
    long getCurrentVid();

    /**
     * The logged-in user, or null when nobody is logged in.
     */
    UserInfo getLoginUserInfo();

    /**
     * Clears the logged-in profile and returns to the start, which then asks for a login.
     */
    void doLogOut(Activity activity);
}
