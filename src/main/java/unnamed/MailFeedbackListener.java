/*
 * Checks that a profile exists before it reads the login user's work mail, so with no profile the
 * tap goes to the invalid-mail dialog instead of reading a missing user.
 */
package unnamed;

import android.view.View;

import com.tencent.wework.setting.controller.AboutRTXActivity;

/**
 * Feedback by mail: sent when the user has a work mail, else the user is asked to set one up.
 */
public class MailFeedbackListener implements View.OnClickListener {

    private final AboutRTXActivity activity;

    public MailFeedbackListener(AboutRTXActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // An empty corpMail counts as having no work mail.
        if (AccountInfoProvider.isProfileExist() && !StringUtil.isEmpty(AccountInfoProvider.getLoginUser().member.corpMail)) {
            AboutRTXActivity.accessLoadIfReady(activity);
        } else {
            AboutRTXActivity.accessShowWorkMailInvalidDialog(activity);
        }
    }
}
