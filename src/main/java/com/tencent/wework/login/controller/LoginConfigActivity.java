/*
 * Builds the explicit intent that opens the login server's settings screen. It adds no extras, and
 * the caller starts it.
 */
package com.tencent.wework.login.controller;

import android.app.Activity;
import android.content.Intent;

import com.tencent.wework.common.controller.TitleActivity;

/**
 * The login server's settings; "extra_key_has_changed" tells whether they changed.
 */
public class LoginConfigActivity extends TitleActivity {

    public static Intent createIntent(Activity activity, boolean fromSetting) {
        return new Intent(activity, LoginConfigActivity.class);
    }
}
