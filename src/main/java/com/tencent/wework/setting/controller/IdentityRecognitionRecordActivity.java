/*
 * Opens full screen with the verify type stored under key_verify_type, and places
 * IdentityRecognitionFragment over the whole content area.
 */
package com.tencent.wework.setting.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.wework.common.controller.SuperActivity;

import unnamed.IdentityRecognitionFragment;

/**
 * The face check: a full screen that hosts IdentityRecognitionFragment.
 */
public class IdentityRecognitionRecordActivity extends SuperActivity {

    public static void startForResult(Activity activity, int requestCode, int verifyType) {
        // key_verify_type is the key IdentityRecognitionAgreementActivity reads, so the type
        // travels unchanged from one screen to the next.
        activity.startActivityForResult(new Intent(activity, IdentityRecognitionRecordActivity.class)
                .putExtra("key_verify_type", verifyType), requestCode);
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // itself, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new IdentityRecognitionFragment()).commit();
        }
    }
}
