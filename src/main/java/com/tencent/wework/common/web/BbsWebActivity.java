/*
 * launch builds the intent with AndroidUtil's application context and starts it through
 * AndroidUtil, so a caller needs no context of its own; the screen is the TitleActivity base.
 */
package com.tencent.wework.common.web;

import android.content.Intent;

import com.tencent.wework.common.controller.TitleActivity;

import unnamed.AndroidUtil;

/**
 * The enterprise's BBS.
 */
public class BbsWebActivity extends TitleActivity {

    public static void launch() {
        AndroidUtil.startActivity(new Intent(AndroidUtil.appContext, BbsWebActivity.class));
    }
}
