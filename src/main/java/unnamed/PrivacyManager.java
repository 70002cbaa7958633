/*
 * Eagerly built singleton. requestAuth shows a confirm dialog with no title, the authorization
 * text, and OK and cancel buttons. The outcome is left entirely to the listener that the caller
 * passes in.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Asks the user to let the cloud service see the private settings.
 */
public class PrivacyManager {

    private static final PrivacyManager INSTANCE = new PrivacyManager();

    public static PrivacyManager getInstance() {
        return INSTANCE;
    }

    public void requestAuth(Activity activity, int requestCode, DialogInterface.OnClickListener listener) {
        DialogUtil.showConfirmDialog(activity, null, AndroidUtil.getString(com.jsnx.wechat.R.string.setting_privacy_auth),
                AndroidUtil.getString(com.jsnx.wechat.R.string.common_ok), AndroidUtil.getString(com.jsnx.wechat.R.string.common_cancel), listener);
    }
}
