/*
 * Implements IAccount by reading the current profile from the core's profile manager on every
 * call. A null profile means nobody is logged in, which gives 0 as the vid and null as the user.
 */
package com.tencent.wework.login.api;

import android.app.Activity;
import android.content.Intent;

import com.tencent.wework.launch.WwMainActivity;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.Profile;

/**
 * IAccount over the core's profile manager.
 */
class AccountApiImpl implements IAccount {

    static final AccountApiImpl INSTANCE = new AccountApiImpl();

    private static Profile profile() {
        return Application.getInstance().GetProfileManager().GetCurrentProfile();
    }

    @Override
    public long getCurrentVid() {
        Profile profile = profile();
        return profile == null ? 0 : profile.getVid();
    }

    @Override
    public UserInfo getLoginUserInfo() {
        Profile profile = profile();
        return profile == null ? null : new UserInfo(profile.getUserInfo());
    }

    @Override
    public void doLogOut(Activity activity) {
        Application.getInstance().GetProfileManager().logout();
        Intent intent = new Intent(activity, WwMainActivity.class);
        // NEW_TASK with CLEAR_TASK drops every screen in the task. The main screen then starts
        // alone and, finding no profile, sends the user to login.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
