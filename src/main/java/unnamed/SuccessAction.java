/*
 * Handles the version line fetched on the about screen. It hides the progress, sends the line as
 * feedback to every conversation key the activity builds, and then shows a done toast.
 */
package unnamed;

import com.tencent.wework.setting.controller.AboutRTXActivity;
import com.tencent.weworklocal.foundation.model.pb.LocalJNI;
import com.tencent.weworklocal.server.SettingServer;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * The version line was fetched: it is sent as feedback.
 */
public class SuccessAction implements Consumer<String> {

    private final AboutRTXActivity activity;

    public SuccessAction(AboutRTXActivity activity) {
        this.activity = activity;
    }

    /**
     * Sends the version line to the feedback conversation.
     */
    @Override
    public void accept(String versionLine) {
        // The progress is hidden before sending, so it is gone even while the feedback calls run.
        activity.dismissProgress();
        // Each key's remoteId gets its own sendFeedback call. With an empty list nothing is sent,
        // but the done toast still appears.
        for (LocalJNI.ConversationKey key : AboutRTXActivity.accessBuildConversationKeyList(activity).converationKeyList) {
            SettingServer.get().sendFeedback(key.remoteId, versionLine);
        }
        ToastUtil.show(com.jsnx.wechat.R.string.send_feed_back_done);
    }
}
