package unnamed;

import android.content.DialogInterface;

import com.tencent.wework.cloud_live.trtc.fragment.LivePreviewFragment;

/**
 * The buttons of the "bind a phone first" prompt of the preview; both close it.
 */
public class PhoneBindDialogListener implements DialogInterface.OnClickListener {

    private final LivePreviewFragment fragment;

    public PhoneBindDialogListener(LivePreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
