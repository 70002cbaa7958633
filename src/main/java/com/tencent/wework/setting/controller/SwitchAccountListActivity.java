/*
 * Builds the plain explicit intent that opens the account switch list from the given context.
 */
package com.tencent.wework.setting.controller;

import android.content.Context;
import android.content.Intent;

import com.tencent.wework.common.controller.TitleActivity;

/**
 * The accounts to switch to.
 */
public class SwitchAccountListActivity extends TitleActivity {

    public static Intent getIntent(Context context) {
        return new Intent(context, SwitchAccountListActivity.class);
    }
}
