package unnamed;

import android.view.View;

import com.tencent.wework.setting.controller.UserIdentityCardScannerActivity;

/**
 * The scanner's cancel: closes it as the back button does.
 */
public class CancelClickListener implements View.OnClickListener {

    private final UserIdentityCardScannerActivity activity;

    public CancelClickListener(UserIdentityCardScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackClick();
    }
}
