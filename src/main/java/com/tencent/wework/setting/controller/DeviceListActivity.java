/*
 * Starts the device list from the given activity with an explicit intent that carries no extras.
 */
package com.tencent.wework.setting.controller;

import android.app.Activity;
import android.content.Intent;

import com.tencent.wework.common.controller.TitleActivity;

/**
 * The devices the user logged in on.
 */
public class DeviceListActivity extends TitleActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, DeviceListActivity.class));
    }
}
