/*
 * Builds the plain intent that opens the beginning of a login; the caller starts it.
 */
package com.tencent.wework.login.controller;

import android.app.Activity;
import android.content.Intent;

import com.tencent.wework.common.controller.TitleActivity;

/**
 * The beginning of a login.
 */
public class LoginBeginningActivity extends TitleActivity {

    public static Intent createIntent(Activity activity) {
        return new Intent(activity, LoginBeginningActivity.class);
    }
}
