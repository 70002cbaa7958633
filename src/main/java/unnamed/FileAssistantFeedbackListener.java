/*
 * Forwards a tap on the feedback entry to the about activity's static accessLoadIfReady and keeps
 * no state of its own.
 */
package unnamed;

import android.view.View;

import com.tencent.wework.setting.controller.AboutRTXActivity;

/**
 * Feedback to the file assistant: the version line is fetched and sent.
 */
public class FileAssistantFeedbackListener implements View.OnClickListener {

    private final AboutRTXActivity activity;

    public FileAssistantFeedbackListener(AboutRTXActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AboutRTXActivity.accessLoadIfReady(activity);
    }
}
