/*
 * On a tap, starts the document scanner with request code 10002, so the activity's result handling
 * must check for that code.
 */
package unnamed;

import android.view.View;

import com.tencent.wework.setting.controller.UserIdentityCardScannerActivity;
import com.tencent.wework.setting.controller.UserRealNameCardIdCheckActivity;

/**
 * The real-name screen's entry for other ID documents: a photo of the document (request 10002),
 * after which the screen closes.
 */
public class InternationalClickListener implements View.OnClickListener {

    private final UserRealNameCardIdCheckActivity activity;

    public InternationalClickListener(UserRealNameCardIdCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The result comes back to this activity's onActivityResult, not to the listener.
        activity.startActivityForResult(UserIdentityCardScannerActivity.createIntent(activity, 2), 10002);
    }
}
