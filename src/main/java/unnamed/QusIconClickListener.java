/*
 * Click listener that shows an alert with no title, the unverified-user explanation, and an OK
 * button with no handler, over MineQRCodeCardActivity.
 */
package unnamed;

import android.view.View;

import com.tencent.wework.setting.controller.MineQRCodeCardActivity;

/**
 * The question mark of an unverified user: says what it means.
 */
public class QusIconClickListener implements View.OnClickListener {

    private final MineQRCodeCardActivity activity;

    public QusIconClickListener(MineQRCodeCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.showAlert(activity, null, AndroidUtil.getString(com.jsnx.wechat.R.string.qrcode_card_user_unverified),
                AndroidUtil.getString(com.jsnx.wechat.R.string.common_ok), null);
    }
}
