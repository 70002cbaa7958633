/*
 * Opens the visiting-card screen with a plain intent that carries no extras, started without
 * asking for a result.
 */
package com.tencent.wework.friends.controller;

import android.app.Activity;
import android.content.Intent;

import com.tencent.wework.common.controller.TitleActivity;

/**
 * The user's visiting card to share.
 */
public class QRCodeVisitingCardActivity extends TitleActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, QRCodeVisitingCardActivity.class));
    }
}
