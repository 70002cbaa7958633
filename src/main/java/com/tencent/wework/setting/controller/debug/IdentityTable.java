/*
 * Builds the "identity" section of the debug screen. It holds one folder whose rows start
 * real-name and face flows by hand. The face rows reset the VerifyService singleton, give it a
 * fixed request, add a listener and then open a screen. The name-check row opens the card-id check
 * screen with a fixed name and queues a task for half a second later.
 */
package com.tencent.wework.setting.controller.debug;

import android.app.Activity;
import android.content.Intent;

import com.tencent.wework.setting.controller.IdentityRecognitionAgreementActivity;
import com.tencent.wework.setting.controller.IdentityRecognitionRecordActivity;
import com.tencent.wework.setting.controller.UserRealNameCardIdCheckActivity;
import com.tencent.wework.setting.model.ClickDebugItem;
import com.tencent.wework.setting.model.DebugItem;
import com.tencent.wework.setting.model.DebugTable;
import com.tencent.wework.setting.model.FolderDebugItem;

import unnamed.IdentityVerifyListener;
import unnamed.RealNameCheckTask;
import unnamed.RecordVerifyListener;
import unnamed.ThreadUtil;
import unnamed.VerifyRequest;
import unnamed.VerifyService;

public class IdentityTable extends DebugTable {
    /**
     * The owning activity. Rows in the folder reach it as outer.outer.outer.
     */
    public final DebugFlagSettingActivity2 outer;

    IdentityTable(DebugFlagSettingActivity2 parent, String title) {
        super(title);
        outer = parent;
    }

    @Override
    public DebugItem[] getItems() {
        return new DebugItem[]{
                new RealNameFolder(this, "实名认证")
        };
    }

    /**
     * A folder row whose three children each keep a reference back to it.
     */
    public static class RealNameFolder extends FolderDebugItem {
        public final IdentityTable outer;

        RealNameFolder(IdentityTable parent, String title) {
            super(title);
            outer = parent;
        }

        @Override
        public DebugItem[] getItems() {
            return new DebugItem[]{
                    new FaceVerifyItem(this, "人脸认证(协议页)"),
                    new RealNameCheckItem(this, "实名校验(张三)"),
                    new FaceRecordItem(this, "人脸录制")
            };
        }

        public static class FaceVerifyItem extends ClickDebugItem {
            final RealNameFolder outer;

            FaceVerifyItem(RealNameFolder parent, String title) {
                super(title);
                outer = parent;
            }

            @Override
            public void onClick(Activity activity) {
                // The service is reset and its progress display turned off before the new request
                // is started.
                VerifyService.getInstance().reset();
                VerifyService.getInstance().setShowProgress(false);
                VerifyRequest verifyRequest = new VerifyRequest();
                // These are the same request values FaceRecordItem uses: mode 2, no face check,
                // card check on, no automatic retry. The two rows differ only in the listener and
                // the screen they open.
                verifyRequest.mode = 2;
                verifyRequest.needFaceCheck = false;
                verifyRequest.needCardCheck = true;
                verifyRequest.autoRetry = false;
                VerifyService.getInstance().startVerify(verifyRequest);
                // The listener is added after startVerify and before the agreement screen opens.
                // It is handed this row.
                VerifyService.getInstance().addListener(new IdentityVerifyListener(this));
                activity.startActivity(new Intent(activity,
                        IdentityRecognitionAgreementActivity.class));
            }
        }

        public static class RealNameCheckItem extends ClickDebugItem {
            public final RealNameFolder outer;

            RealNameCheckItem(RealNameFolder parent, String title) {
                super(title);
                outer = parent;
            }

            @Override
            public void onClick(Activity activity) {
                UserRealNameCardIdCheckActivity.Param param =
                        new UserRealNameCardIdCheckActivity.Param();
                param.name = "张三";
                // The check screen is started with the owning activity as its context, not with
                // the activity passed to onClick.
                UserRealNameCardIdCheckActivity.start(outer.outer.outer, param);
                // The task is handed this row and runs on the main thread 500 ms after the check
                // screen is started.
                ThreadUtil.runOnMainThread(new RealNameCheckTask(this), 500L);
            }
        }

        public static class FaceRecordItem extends ClickDebugItem {
            final RealNameFolder outer;

            FaceRecordItem(RealNameFolder parent, String title) {
                super(title);
                outer = parent;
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
                // RecordVerifyListener is added here in place of IdentityVerifyListener. The
                // record screen is then started for a result with the arguments -1 and 0.
                VerifyService.getInstance().addListener(new RecordVerifyListener(this));
                IdentityRecognitionRecordActivity.startForResult(activity, -1, 0);
            }
        }
    }
}
