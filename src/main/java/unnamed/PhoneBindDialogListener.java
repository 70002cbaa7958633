/*
 * One OnClickListener serves every button of the dialog. Each tap first dismisses the dialog, and
 * only the positive button then builds the phone-modify Intent from the fragment's context and
 * starts it from the fragment. A negative or neutral button just closes the prompt.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.wework.cloud_live.trtc.fragment.LivePreviewFragment;
import com.tencent.wework.setting.controller.LocalPhoneNumberModifyActivity;

/**
 * The buttons of the "bind a phone first" prompt of the preview: both close it, and "Bind a
 * phone" opens the mobile screen of account and security.
 */
public class PhoneBindDialogListener implements DialogInterface.OnClickListener {

    private final LivePreviewFragment fragment;

    public PhoneBindDialogListener(LivePreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (which == DialogInterface.BUTTON_POSITIVE) {
            fragment.startActivity(LocalPhoneNumberModifyActivity.obtainIntent(fragment.getContext()));
        }
    }
}
