/*
 * Shows an alert about the enterprise's verification mark when the icon after its name is tapped.
 * The alert has a message from a string resource, no title, and an OK button with no listener
 * attached.
 */
package unnamed;

import android.view.View;

import com.tencent.wework.setting.controller.MineQRCodeCardActivity;

/**
 * The icon after the enterprise's name: says whether the enterprise is verified.
 */
public class SubTextIconClickListener implements View.OnClickListener {

    private final MineQRCodeCardActivity activity;

    public SubTextIconClickListener(MineQRCodeCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.showAlert(activity, null, AndroidUtil.getString(com.jsnx.wechat.R.string.qrcode_card_corp_icon_tips),
                AndroidUtil.getString(com.jsnx.wechat.R.string.common_ok), null);
    }
}
