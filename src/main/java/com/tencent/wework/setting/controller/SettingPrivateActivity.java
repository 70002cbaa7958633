/*
 * Builds the plain explicit intent that opens the privacy settings from the given context.
 */
package com.tencent.wework.setting.controller;

import android.content.Context;
import android.content.Intent;

import com.tencent.wework.common.controller.TitleActivity;

/**
 * The privacy settings.
 */
public class SettingPrivateActivity extends TitleActivity {

    public static Intent obtainIntent(Context context) {
        return new Intent(context, SettingPrivateActivity.class);
    }
}
