/*
 * Builds the intent that opens the web page screen, with the url under "extra_url". open adds the
 * title under "extra_title" before starting it.
 */
package com.tencent.wework.common.web;

import android.content.Context;
import android.content.Intent;

import com.tencent.wework.common.controller.TitleActivity;

import unnamed.AndroidUtil;

/**
 * A web page of the enterprise (its title, and its url in "extra_url").
 */
public class JsWebActivity extends TitleActivity {

    public static void open(Context context, String title, String url) {
        // The title goes on top of the intent from obtainIntent, and the start goes through
        // AndroidUtil.startActivitySafely.
        AndroidUtil.startActivitySafely(context, obtainIntent(context, url, false).putExtra("extra_title", title));
    }

    public static Intent obtainIntent(Context context, String url, boolean showTopBar) {
        // The intent carries only the url, so anyone calling this directly gets no title extra.
        return new Intent(context, JsWebActivity.class).putExtra("extra_url", url);
    }
}
