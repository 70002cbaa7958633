/*
 * A titled screen; start opens it from the given activity with an explicit intent that carries no
 * extras.
 */
package com.tencent.wework.enterprise.mail.controller;

import android.app.Activity;
import android.content.Intent;

import com.tencent.wework.common.controller.TitleActivity;

/**
 * The entrance to the enterprise mail.
 */
public class MailEntranceActivity extends TitleActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MailEntranceActivity.class));
    }
}
