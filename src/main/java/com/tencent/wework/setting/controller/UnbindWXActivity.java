/*
 * Builds the plain explicit intent that opens the unbind screen from the given context.
 */
package com.tencent.wework.setting.controller;

import android.content.Context;
import android.content.Intent;

import com.tencent.wework.common.controller.TitleActivity;

/**
 * Unbinding the Wx user from the account.
 */
public class UnbindWXActivity extends TitleActivity {

    public static Intent obtainIntent(Context context) {
        return new Intent(context, UnbindWXActivity.class);
    }
}
