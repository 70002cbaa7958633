/*
 * Shows a toast when recording the face succeeds; any nonzero code stays silent.
 */
package unnamed;

import com.tencent.wework.setting.controller.SettingLocalAccountActivity;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;

/**
 * The answer to recording the face; the row reads the record again when the screen is back.
 */
public class FaceAddCallback implements ICommonResultCallback {

    private final SettingLocalAccountActivity activity;

    public FaceAddCallback(SettingLocalAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errCode, Object data) {
        // Only code 0 counts as success; the data object is not read.
        if (errCode == 0) {
            ToastUtil.show(com.jsnx.wechat.R.string.attendance_face_recorded);
        }
    }
}
