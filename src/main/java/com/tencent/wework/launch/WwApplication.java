/*
 * Runs once when the app's process starts, after the framework's own setup, and hands the
 * application to AndroidUtil.
 */
package com.tencent.wework.launch;

import android.app.Application;

import unnamed.AndroidUtil;

/**
 * The app's process start: sets up AndroidUtil and the core.
 */
public class WwApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AndroidUtil.init(this);
    }
}
