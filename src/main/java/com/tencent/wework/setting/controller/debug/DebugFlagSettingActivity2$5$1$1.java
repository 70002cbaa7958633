package com.tencent.wework.setting.controller.debug;

import android.app.Activity;
import android.content.Intent;

import com.tencent.wework.setting.controller.IdentityRecognitionAgreementActivity;
import com.tencent.wework.setting.model.ClickDebugItem;

import unnamed.IdentityVerifyListener;
import unnamed.VerifyRequest;
import unnamed.VerifyService;

public class DebugFlagSettingActivity2$5$1$1 extends ClickDebugItem {
    final DebugFlagSettingActivity2$5$1 outer;

    DebugFlagSettingActivity2$5$1$1(DebugFlagSettingActivity2$5$1 debugFlagSettingActivity2$5$1,
                                    String str) {
        super(str);
        outer = debugFlagSettingActivity2$5$1;
    }

    @Override
    public void onClick(Activity activity) {
        VerifyService.getInstance().reset();
        VerifyService.getInstance().setShowProgress(false);
        VerifyRequest verifyRequest = new VerifyRequest();
        verifyRequest.mode = 2;
        verifyRequest.needFaceCheck = false;
        verifyRequest.needCardCheck = true;
        verifyRequest.autoRetry = false;
        VerifyService.getInstance().startVerify(verifyRequest);
        IdentityVerifyListener identityVerifyListener = new IdentityVerifyListener(this);
        VerifyService.getInstance().addListener(identityVerifyListener);
        activity.startActivity(new Intent(activity,
                IdentityRecognitionAgreementActivity.class));
    }
}
