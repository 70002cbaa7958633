/*
 * Copies the clicked view's checked state into the fragment's saveBackUrlEnabled on every click.
 * The view must implement Checkable, or the cast throws.
 */
package unnamed;

import android.view.View;
import android.widget.Checkable;

import com.tencent.wework.cloud_live.trtc.fragment.LivePreviewFragment;

/**
 * The "save replay" switch of the preview: a living created afterwards keeps its replay or not.
 */
public class VideoBackupClickListener implements View.OnClickListener {

    private final LivePreviewFragment fragment;

    public VideoBackupClickListener(LivePreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.saveBackUrlEnabled = ((Checkable) v).isChecked();
    }
}
