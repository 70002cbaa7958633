/*
 * Click listener for the preview's sales description whose onClick is empty, so attaching it makes
 * a tap on that view do nothing.
 */
package unnamed;

import android.view.View;

import com.tencent.wework.cloud_live.trtc.fragment.LivePreviewFragment;

/**
 * Taps on the sales description of the preview. The preview never shows its sales block
 * (isSalesLayoutVisible is false), so there is nothing to open.
 */
public class SalesDescClickListener implements View.OnClickListener {

    private final LivePreviewFragment fragment;

    public SalesDescClickListener(LivePreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
    }
}
