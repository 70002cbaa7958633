/*
 * Opens the message list from the application context with no extras, so it can be started without
 * an activity at hand.
 */
package com.tencent.wework.msg.controller;

import android.content.Intent;

import com.tencent.wework.common.controller.TitleActivity;

import unnamed.AndroidUtil;

/**
 * The messages of a conversation: here the feedback one.
 */
public class MessageListActivity extends TitleActivity {

    public static void startFeedback() {
        AndroidUtil.startActivity(new Intent(AndroidUtil.appContext, MessageListActivity.class));
    }
}
