/*
 * Feeds protobuf banner data into the wedoc list banner and checks what it shows. An icon given as
 * a remote URL shows a bundled drawable, and an icon given as a file URI is decoded into a bitmap.
 * Clicking the banner root hides the whole banner view.
 */
package com.tencent.wework.wedoc.view;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jsnx.wechat.R;
import com.tencent.weworklocal.foundation.model.pb.Corpinfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WeDocListBannerViewTest {

    @Test
    public void showsIconAndTitleAndATapClosesIt() {
        WeDocListBannerView banner = new WeDocListBannerView(RuntimeEnvironment.getApplication());
        Corpinfo.WeDocBanner data = new Corpinfo.WeDocBanner();
        // The banner fields are byte arrays, so the strings are passed as their bytes.
        data.wedocBannerIcon = "https://doc.corp.local/banner.png".getBytes();
        data.wedocBannerTitleUpdateNotice = "Docs can now hold tables".getBytes();
        banner.setBannerData(data);

        ImageView icon = banner.findViewById(R.id.icon);
        // A remote icon URL is not loaded in this test; the image view keeps the bundled resource
        // drawable.
        assertEquals(R.drawable.healthform_we_doc, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals("Docs can now hold tables", ((TextView) banner.findViewById(R.id.title)).getText().toString());

        // The click listener is on the inner root view, but it hides the outer banner.
        banner.findViewById(R.id.banner_root_view).performClick();
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLocalIconIsShown() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "banner.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 4×4 ARGB bitmap saved as PNG is enough for a decodable image file.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        WeDocListBannerView banner = new WeDocListBannerView(RuntimeEnvironment.getApplication());
        Corpinfo.WeDocBanner data = new Corpinfo.WeDocBanner();
        data.wedocBannerIcon = Uri.fromFile(file).toString().getBytes();
        data.wedocBannerTitleUpdateNotice = "Docs".getBytes();
        banner.setBannerData(data);
        assertTrue(((ImageView) banner.findViewById(R.id.icon)).getDrawable() instanceof BitmapDrawable);
    }
}
