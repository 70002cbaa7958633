/*
 * Builds its intent from the application context, so callers need no Context of their own; the
 * kind of post travels as extra_type.
 */
package com.tencent.wework.colleague.controller;

import android.content.Intent;

import com.tencent.wework.common.controller.TitleActivity;

import unnamed.AndroidUtil;

/**
 * Colleagues' posts.
 */
public class ColleaguePostListActivity extends TitleActivity {

    /**
     * The list of one kind of posts (0 for all), from a post or none.
     */
    public static Intent createIntent(int type, Object post) {
        return new Intent(AndroidUtil.appContext, ColleaguePostListActivity.class).putExtra("extra_type", type);
    }
}
