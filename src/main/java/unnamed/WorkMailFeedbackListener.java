/*
 * A click only opens the mail entrance screen for a result with request code 2. The activity's own
 * result handling acts on what comes back.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.tencent.wework.enterprise.mail.controller.MailEntranceActivity;
import com.tencent.wework.setting.controller.AboutRTXActivity;

/**
 * Sets up the work mail; the feedback is sent when that screen returns OK (request 2).
 */
public class WorkMailFeedbackListener implements View.OnClickListener {

    private final AboutRTXActivity activity;

    public WorkMailFeedbackListener(AboutRTXActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(new Intent(activity, MailEntranceActivity.class), 2);
    }
}
