/*
 * Forwards a tap on the more link straight to the activity's onMoreLinkClicked.
 */
package unnamed;

import android.view.View;

import com.tencent.wework.login.controller.LocalLoginAuthActivity;
import com.tencent.wework.login.controller.LocalLoginAuthActivity_ViewBinding;

/**
 * A tap on the more link of LocalLoginAuthActivity.
 */
public class MoreLinkClickListener implements View.OnClickListener {

    private final LocalLoginAuthActivity target;

    /**
     * The binding argument is not stored, so taps reach only the activity.
     */
    public MoreLinkClickListener(LocalLoginAuthActivity_ViewBinding binding, LocalLoginAuthActivity target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.onMoreLinkClicked();
    }
}
