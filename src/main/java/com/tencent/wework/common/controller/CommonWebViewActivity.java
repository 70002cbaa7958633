package com.tencent.wework.common.controller;

import android.content.Intent;

import unnamed.AndroidUtil;

/**
 * A web page under its title (the url in "extra_url").
 */
public class CommonWebViewActivity extends TitleActivity {

    public static void open(String title, String url) {
        AndroidUtil.startActivity(new Intent(AndroidUtil.appContext, CommonWebViewActivity.class)
                .putExtra("extra_title", title).putExtra("extra_url", url));
    }

    public static void openUrl(String title, String url) {
        open(title, url);
    }

    public static void openDocument(String title, String url) {
        open(title, url);
    }

    public static void start(String title, String url) {
        open(title, url);
    }
}
