/*
 * Keeps the activity and the name and ID the user typed, so the server's answer can act on that
 * same pair. Code 0 starts the verify flow with the pair; any other code shows an alert built from
 * the app's strings with only an OK button.
 */
package unnamed;

import com.jsnx.wechat.R;
import com.tencent.wework.setting.controller.UserRealNameCardIdCheckActivity;

/**
 * The server's answer to a name and ID check: a pair on file goes on to the agreement and face
 * check; another shows the failure.
 */
public class VerifyCallback implements VerifyService.RequestCallback {

    private final UserRealNameCardIdCheckActivity activity;
    private final String name;
    private final String idCard;

    public VerifyCallback(UserRealNameCardIdCheckActivity activity, String name, String idCard) {
        this.activity = activity;
        this.name = name;
        this.idCard = idCard;
    }

    @Override
    public void onResponse(int code, String body) {
        // The body is never read; the code alone picks the branch.
        if (code == 0) {
            UserRealNameCardIdCheckActivity.accessStartVerifyFlow(activity, name, idCard);
        } else {
            DialogUtil.showAlertDialog(activity, null, AndroidUtil.getString(R.string.realname_check_failed),
                    AndroidUtil.getString(R.string.common_ok), null);
        }
    }
}
