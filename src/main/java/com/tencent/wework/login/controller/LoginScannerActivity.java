/*
 * Opens the QR code scanner from an activity with a plain explicit intent, with no extras and no
 * result expected.
 */
package com.tencent.wework.login.controller;

import android.app.Activity;
import android.content.Intent;

import com.tencent.wework.common.controller.TitleActivity;

/**
 * The scanner of QR codes.
 */
public class LoginScannerActivity extends TitleActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LoginScannerActivity.class));
    }
}
