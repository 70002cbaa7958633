/*
 * Ends a verify flow. A code equal to VerifyService.RESULT_SUCCESS publishes the success topic on
 * the app's event center with zero arguments and no payload. Every other code, RESULT_FAILURE
 * included, shows the failure toast, and subCode plays no part.
 */
package unnamed;

import com.jsnx.wechat.R;
import com.tencent.wework.setting.controller.UserRealNameCardIdCheckActivity;

/**
 * The end of the real-name flow: success announces "event_topic_realname_ok", which closes the
 * real-name screen; failure says so.
 */
public class VerifyListener implements VerifyService.Listener {

    private final UserRealNameCardIdCheckActivity activity;

    public VerifyListener(UserRealNameCardIdCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVerifyExit(int code, int subCode) {
        if (code == VerifyService.RESULT_SUCCESS) {
            AndroidUtil.getEventCenter().publish("event_topic_realname_ok", 0, 0, 0, null);
        } else {
            ToastUtil.show(R.string.verify_failed);
        }
    }
}
