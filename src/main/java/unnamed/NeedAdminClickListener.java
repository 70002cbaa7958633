/*
 * Starts the admin guide screen with the intent from MoreAppGuideActivity.obtainIntent. The
 * more-apps screen is not finished, so it stays beneath the guide.
 */
package unnamed;

import android.view.View;

import com.tencent.wework.setting.controller.MoreAppActivity;
import com.tencent.wework.setting.controller.MoreAppGuideActivity;

/**
 * The need-admin button: opens the admin guide.
 */
public class NeedAdminClickListener implements View.OnClickListener {

    private final MoreAppActivity activity;

    public NeedAdminClickListener(MoreAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(MoreAppGuideActivity.obtainIntent(activity));
    }
}
