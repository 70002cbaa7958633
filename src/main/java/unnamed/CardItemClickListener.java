package unnamed;

import android.view.View;

import com.tencent.wework.common.views.MainSettingInfoCardView;
import com.tencent.wework.friends.controller.QRCodeVisitingCardActivity;
import com.tencent.wework.setting.controller.MainSettingFragment;

/**
 * The share icon and the QR code line of the settings tab's info card: open the visiting card.
 */
public class CardItemClickListener implements MainSettingInfoCardView.OnItemClickListener {

    private final MainSettingFragment fragment;

    public CardItemClickListener(MainSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view) {
        QRCodeVisitingCardActivity.start(fragment.getActivity());
    }
}
