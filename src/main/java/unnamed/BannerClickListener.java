/*
 * Closes the doc list banner on a tap and logs the title of its update notice.
 */
package unnamed;

import android.view.View;

import com.tencent.wework.wedoc.view.WeDocListBannerView;
import com.tencent.weworklocal.foundation.model.pb.Corpinfo;

/**
 * A tap on the doc list's banner: its update notice has been read, so the banner closes.
 */
public class BannerClickListener implements View.OnClickListener {

    private final WeDocListBannerView bannerView;
    private final Corpinfo.WeDocBanner banner;

    public BannerClickListener(WeDocListBannerView bannerView, Corpinfo.WeDocBanner banner) {
        this.bannerView = bannerView;
        this.banner = banner;
    }

    @Override
    public void onClick(View view) {
        // The notice title is a byte field, so it is turned into text before it is logged.
        AppLog.i("BannerClickListener", "banner read:", TextUtil.bytesToString(banner.wedocBannerTitleUpdateNotice));
        // GONE rather than INVISIBLE, so the banner also gives up its space in the layout.
        bannerView.setVisibility(View.GONE);
    }
}
