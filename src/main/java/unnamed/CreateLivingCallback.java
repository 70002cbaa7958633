/*
 * Forwards the group-live service's answer to creating a live session to the preview fragment it
 * was built for. The error fields, living config and encode settings pass through unchanged.
 */
package unnamed;

import com.tencent.wework.cloud_live.trtc.fragment.LivePreviewFragment;
import com.tencent.wework.foundation.logic.GroupLiveService;
import com.tencent.wework.foundation.model.pb.GroupliveCgi;

/**
 * Hands the answer to "create living" to the preview.
 */
public class CreateLivingCallback implements GroupLiveService.ICreateLivingCallback {

    private final LivePreviewFragment fragment;

    public CreateLivingCallback(LivePreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int err, int errno, GroupliveCgi.LivingConfig config, String errmsg,
                         GroupliveCgi.LiveTRTCEncodeConf encodeConf) {
        // Keep the argument order aligned with onCreateLivingResult: err and errno are both ints,
        // so a swap would still compile.
        fragment.onCreateLivingResult(err, errno, config, errmsg, encodeConf);
    }
}
