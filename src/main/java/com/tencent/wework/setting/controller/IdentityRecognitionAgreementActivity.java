/*
 * Shows the agreement layout. On agree, it passes the verify type from its own intent on to the
 * face check and closes itself.
 */
package com.tencent.wework.setting.controller;

import com.jsnx.wechat.R;
import com.tencent.wework.common.controller.CommonActivity;

/**
 * The face-check agreement: agreeing opens the face check with the verify type this screen was
 * given, and this screen's step is done.
 */
public class IdentityRecognitionAgreementActivity extends CommonActivity {

    @Override
    public int baseContentLayout() {
        return R.layout.identity_recognition_agreement_layout;
    }

    @Override
    public void initView() {
        super.initView();
        getTopBar().setButton(2, 0, R.string.identity_recognition_agreement_title);
        findViewById(R.id.agreement_agree_button).setOnClickListener(v -> {
            // With request code -1, startActivityForResult behaves as a plain start, so no result
            // comes back here; a missing key_verify_type is passed on as 0.
            IdentityRecognitionRecordActivity.startForResult(this, -1, getIntent().getIntExtra("key_verify_type", 0));
            finish();
        });
    }
}
