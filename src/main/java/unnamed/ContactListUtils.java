package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.tencent.wework.login.controller.LocalLoginAuthActivity;
import com.tencent.wework.login.controller.LoginRememberLocalAccountActivity;

/**
 * Helpers of the screens around the contact list.
 */
public class ContactListUtils {

    /**
     * Opens the login as a new start: the account that last logged in here, or the account and
     * password form when there is none or the user switches account.
     */
    public static void openLoginPage(Activity activity, boolean switchAccount) {
        boolean remembered = !switchAccount && LoginManager.getRememberedAccount() != null;
        Intent intent = new Intent(activity, remembered ? LoginRememberLocalAccountActivity.class : LocalLoginAuthActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /**
     * Whether something going on (a call holding the camera) keeps the user on this screen; no
     * such thing runs here.
     */
    public static boolean isIntercepted(boolean showTips) {
        return false;
    }
}
