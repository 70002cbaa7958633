package com.tencent.wework.setting.controller.debug;

import android.app.Activity;

import com.tencent.wework.setting.controller.IdentityRecognitionRecordActivity;
import com.tencent.wework.setting.model.ClickDebugItem;

import unnamed.RecordVerifyListener;
import unnamed.VerifyRequest;
import unnamed.VerifyService;

public class DebugFlagSettingActivity2$5$1$3 extends ClickDebugItem {
    final DebugFlagSettingActivity2$5$1 outer;

    DebugFlagSettingActivity2$5$1$3(DebugFlagSettingActivity2$5$1 debugFlagSettingActivity2$5$1, String
            str) {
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
        RecordVerifyListener recordVerifyListener = new RecordVerifyListener(this);
        VerifyService.getInstance().addListener(recordVerifyListener);
        IdentityRecognitionRecordActivity.startForResult(activity, -1, 0);
    }
}
