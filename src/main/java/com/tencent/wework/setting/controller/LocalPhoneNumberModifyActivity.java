/*
 * Builds the plain explicit intent that opens the mobile change screen; callers start it
 * themselves.
 */
package com.tencent.wework.setting.controller;

import android.content.Context;
import android.content.Intent;

import com.tencent.wework.common.controller.TitleActivity;

/**
 * Changing the mobile.
 */
public class LocalPhoneNumberModifyActivity extends TitleActivity {

    public static Intent obtainIntent(Context context) {
        return new Intent(context, LocalPhoneNumberModifyActivity.class);
    }
}
