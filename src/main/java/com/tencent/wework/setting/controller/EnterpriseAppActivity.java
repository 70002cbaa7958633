/*
 * Builds the intent that opens the application list. Params is accepted but adds nothing to the
 * intent, so every caller gets the same plain intent.
 */
package com.tencent.wework.setting.controller;

import android.content.Context;
import android.content.Intent;

import com.tencent.wework.common.controller.TitleActivity;

/**
 * The enterprise's applications.
 */
public class EnterpriseAppActivity extends TitleActivity {

    /**
     * How the list is opened; the default opening here.
     */
    public static class Params {
    }

    public static Intent createIntent(Context context, Params params) {
        return new Intent(context, EnterpriseAppActivity.class);
    }
}
