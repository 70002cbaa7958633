/*
 * VerifyService listener that turns the exit code into a toast. The toast shows the row's title
 * plus the success text on RESULT_SUCCESS, or the failure text and the code otherwise. subCode
 * plays no part.
 */
package unnamed;

import com.tencent.wework.setting.controller.debug.IdentityTable;

/**
 * Tells how the 人脸录制 flow that a debug row started ended.
 */
public class RecordVerifyListener implements VerifyService.Listener {

    private final IdentityTable.RealNameFolder.FaceRecordItem item;

    public RecordVerifyListener(IdentityTable.RealNameFolder.FaceRecordItem item) {
        this.item = item;
    }

    @Override
    public void onVerifyExit(int code, int subCode) {
        ToastUtil.showText(item.getTitle() + (code == VerifyService.RESULT_SUCCESS ? ": 成功" : ": 失败 " + code), 0);
    }
}
