/*
 * When the verify flow ends, shows a toast made of the debug row's title plus the success text, or
 * the failure text followed by the code.
 */
package unnamed;

import com.tencent.wework.setting.controller.debug.IdentityTable;

/**
 * Tells how the 人脸认证 flow that a debug row started ended.
 */
public class IdentityVerifyListener implements VerifyService.Listener {

    private final IdentityTable.RealNameFolder.FaceVerifyItem item;

    public IdentityVerifyListener(IdentityTable.RealNameFolder.FaceVerifyItem item) {
        this.item = item;
    }

    @Override
    public void onVerifyExit(int code, int subCode) {
        ToastUtil.showText(item.getTitle() + (code == VerifyService.RESULT_SUCCESS ? ": 成功" : ": 失败 " + code), 0);
    }
}
