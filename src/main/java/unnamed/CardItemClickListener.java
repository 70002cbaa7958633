/*
 * Routes taps on the settings tab's info card by the tapped view's id.
 */
package unnamed;

import android.view.View;

import com.jsnx.wechat.R;
import com.tencent.wework.common.views.MainSettingInfoCardView;
import com.tencent.wework.friends.controller.QRCodeVisitingCardActivity;
import com.tencent.wework.setting.controller.MainSettingFragment;
import com.tencent.wework.setting.controller.MineQRCodeCardActivity;

/**
 * The settings tab's info card: the share icon opens the visiting card, the QR code line the
 * user's QR card.
 */
public class CardItemClickListener implements MainSettingInfoCardView.OnItemClickListener {

    private final MainSettingFragment fragment;

    public CardItemClickListener(MainSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view) {
        // Only the QR code footer opens the QR card; any other view of the card, the share icon
        // included, opens the visiting card.
        if (view.getId() == R.id.info_card_qrcode_footer) {
            // The QR card starts through the fragment with an intent built from its activity,
            // while the visiting card starts itself from that activity.
            fragment.startActivity(MineQRCodeCardActivity.obtainIntent(fragment.getActivity()));
        } else {
            QRCodeVisitingCardActivity.start(fragment.getActivity());
        }
    }
}
