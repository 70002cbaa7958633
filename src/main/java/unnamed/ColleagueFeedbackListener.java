/*
 * Forwards a tap on the feedback entry to the about activity's accessLoadIfReady, which decides
 * what is loaded and sent.
 */
package unnamed;

import android.view.View;

import com.tencent.wework.setting.controller.AboutRTXActivity;

/**
 * Feedback to a colleague: the version line is fetched and sent.
 */
public class ColleagueFeedbackListener implements View.OnClickListener {

    private final AboutRTXActivity activity;

    public ColleagueFeedbackListener(AboutRTXActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AboutRTXActivity.accessLoadIfReady(activity);
    }
}
