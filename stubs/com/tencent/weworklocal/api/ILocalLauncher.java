package com.tencent.weworklocal.api;

import com.tencent.wework.common.utils.FileUtil;

import java.io.File;

import unnamed.AndroidUtil;

/*
 * Stand in for the local mini-program launcher: cleaning a mini program removes the local copy
 * that the launcher stand-in keeps (the folder wxa/<appid> in the app's files).
 */
public class ILocalLauncher {

    private static final ILocalLauncher INSTANCE = new ILocalLauncher();

    public static ILocalLauncher get() {
        return INSTANCE;
    }

    public void clean(String username, String appid, int versionType, Runnable done) {
        FileUtil.delete(new File(AndroidUtil.appContext.getFilesDir(), "wxa/" + appid));
        if (done != null) {
            done.run();
        }
    }
}
