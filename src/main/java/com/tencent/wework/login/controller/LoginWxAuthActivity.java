/*
 * Builds the explicit intent for the Wx user login screen, with no extras; the caller starts it.
 */
package com.tencent.wework.login.controller;

import android.app.Activity;
import android.content.Intent;

import com.tencent.wework.common.controller.TitleActivity;

/**
 * Logging in with a Wx user.
 */
public class LoginWxAuthActivity extends TitleActivity {

    public static Intent createIntent(Activity activity, boolean fromSetting) {
        return new Intent(activity, LoginWxAuthActivity.class);
    }
}
