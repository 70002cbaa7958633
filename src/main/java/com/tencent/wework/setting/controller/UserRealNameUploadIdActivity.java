/*
 * Holds only the path of the realname folder under the app's files directory, fixed when the class
 * first loads.
 */
package com.tencent.wework.setting.controller;

import java.io.File;

import unnamed.AndroidUtil;

/**
 * Where the real-name screens keep the ID photos they take.
 */
public class UserRealNameUploadIdActivity {

    public static String photoDir = new File(AndroidUtil.appContext.getFilesDir(), "realname").getPath();
}
