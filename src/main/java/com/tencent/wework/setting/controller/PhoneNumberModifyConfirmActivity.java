/*
 * Builds the intent for the confirm screen and carries the caller's from value under extra_from
 * for that screen to read.
 */
package com.tencent.wework.setting.controller;

import android.content.Context;
import android.content.Intent;

import com.tencent.wework.common.controller.TitleActivity;

/**
 * Confirming the mobile before it is changed.
 */
public class PhoneNumberModifyConfirmActivity extends TitleActivity {

    public static Intent obtainIntent(Context context, int from) {
        return new Intent(context, PhoneNumberModifyConfirmActivity.class).putExtra("extra_from", from);
    }
}
