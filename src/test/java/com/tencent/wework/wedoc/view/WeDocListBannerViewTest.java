package com.tencent.wework.wedoc.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jsnx.wechat.R;
import com.tencent.weworklocal.foundation.model.pb.Corpinfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WeDocListBannerViewTest {

    @Test
    public void showsIconAndTitleAndATapClosesIt() {
        WeDocListBannerView banner = new WeDocListBannerView(RuntimeEnvironment.getApplication());
        Corpinfo.WeDocBanner data = new Corpinfo.WeDocBanner();
        data.wedocBannerIcon = "https://doc.corp.local/banner.png".getBytes();
        data.wedocBannerTitleUpdateNotice = "Docs can now hold tables".getBytes();
        banner.setBannerData(data);

        ImageView icon = banner.findViewById(R.id.icon);
        assertEquals(R.drawable.healthform_we_doc, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals("Docs can now hold tables", ((TextView) banner.findViewById(R.id.title)).getText().toString());

        banner.findViewById(R.id.banner_root_view).performClick();
        assertEquals(View.GONE, banner.getVisibility());
    }
}
