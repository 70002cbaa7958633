/*
 * Builds the gesture settings intents from the application context, so no activity is needed;
 * createIntent returns the same intent as obtainIntent.
 */
package com.tencent.wework.setting.controller;

import android.content.Intent;

import com.tencent.wework.common.controller.TitleActivity;

import unnamed.AndroidUtil;

/**
 * The gesture password's settings.
 */
public class SettingGestureConfigActivity extends TitleActivity {

    public static Intent obtainIntent() {
        return new Intent(AndroidUtil.appContext, SettingGestureConfigActivity.class);
    }

    public static Intent createIntent() {
        return obtainIntent();
    }
}
