/*
 * Answers the ISetting calls by delegating elsewhere. The name mode comes from SettingEngine,
 * switches and options from the config preferences, per-user values from the user config, and the
 * admin message screen from an explicit Intent. Missing keys fall back to false, 0 or the empty
 * string.
 */
package com.tencent.weworklocal.setting.temp;

import android.content.Context;
import android.content.Intent;

import com.tencent.wework.setting.api.ISetting;
import com.tencent.wework.setting.controller.EnterpriseAdministrationSendMessageActivity;
import com.tencent.wework.setting.model.SettingEngine;

import unnamed.ConfigFactory;
import unnamed.EnterpriseAppMainHelper;
import unnamed.EnterpriseAppMainListener;

/**
 * The settings module as other modules call it (ISetting): the user's choices from the settings
 * engine and the user's config, the app's options from the app's config.
 */
public class SettingApiImpl implements ISetting {

    @Override
    public boolean isEngNameMode() {
        return SettingEngine.getInstance().isEngNameMode();
    }

    @Override
    public boolean isDarkModeMMKV() {
        // Read from the preferences store, unlike the user-config values read further down.
        return ConfigFactory.getInstance().getPreferences().getBoolean("dark_mode", false);
    }

    @Override
    public String getConfigOption(String key) {
        return ConfigFactory.getInstance().getPreferences().getString(key, "");
    }

    @Override
    public String getCorpConfigOption(String key) {
        return ConfigFactory.getInstance().getUserConfig().getString(key, "");
    }

    @Override
    public Intent obtainIntent_EnterpriseAdministrationSendMessageActivity(Context context, long id) {
        // The id travels as the extra "extra_id", so the receiving activity must read that same
        // key.
        return new Intent(context, EnterpriseAdministrationSendMessageActivity.class).putExtra("extra_id", id);
    }

    @Override
    public void startEnterpriseAdministrationSendMessageActivity(Context context, Intent intent) {
        // Starts the intent as given. Unlike AndroidUtil.startActivitySafely, nothing adds
        // NEW_TASK for a non-activity context, and nothing catches a failure.
        context.startActivity(intent);
    }

    @Override
    public int getTencentHeadMode() {
        // Stored as a long and narrowed to int, so a stored value outside int range wraps.
        return (int) ConfigFactory.getInstance().getUserConfig().getLong("tencent_head_mode", 0);
    }

    @Override
    public boolean isShowWxaSwitchStyle() {
        return ConfigFactory.getInstance().getUserConfig().getBoolean("show_wxa_switch_style", false);
    }

    @Override
    public EnterpriseAppMainHelper initEnterpriseAppMainHelper(EnterpriseAppMainListener listener) {
        // Each call builds a new helper around the listener; nothing is cached here.
        return new EnterpriseAppMainHelper(listener);
    }
}
