/*
 * Builds the intent for setting a gesture password from the application context, and carries the
 * caller's from value under extra_from.
 */
package com.tencent.wework.setting.controller;

import android.content.Intent;

import com.tencent.wework.common.controller.TitleActivity;

import unnamed.AndroidUtil;

/**
 * Setting a gesture password.
 */
public class SettingGesturePwdActivity extends TitleActivity {

    public static Intent obtainIntent(int from) {
        return new Intent(AndroidUtil.appContext, SettingGesturePwdActivity.class).putExtra("extra_from", from);
    }
}
