/*
 * Robolectric tests that drive the more-apps screens, each building its own activity so no state
 * is shared between tests. The first checks the top bar title and that the left button finishes
 * the activity. The second follows the need-admin button to the guide activity, rebuilds that
 * guide from the captured intent, and checks its filled and hidden sections. The third lays out
 * the application list and checks that header, rows and footer appear in adapter order.
 */
package com.tencent.wework.setting.controller;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.jsnx.wechat.R;
import com.tencent.wework.common.views.SuperListView;
import com.tencent.wework.setting.views.MoreApplicationFooterView;
import com.tencent.wework.setting.views.MoreApplicationHeaderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MoreAppActivityTest {

    @Test
    public void showsTitleAndBackFinishes() {
        MoreAppActivity activity = Robolectric.buildActivity(MoreAppActivity.class).setup().get();
        TextView title = activity.findViewById(R.id.top_bar_title);
        assertEquals("More apps", title.getText().toString());

        activity.findViewById(R.id.top_bar_left_button).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void needAdminOpensTheAdminGuide() {
        MoreAppActivity activity = Robolectric.buildActivity(MoreAppActivity.class).setup().get();
        activity.findViewById(R.id.need_admin_bt).performClick();
        // getNextStartedActivity removes the queued intent, so it is read once and kept in a local
        // to build the guide activity below.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MoreAppGuideActivity.class.getName(), next.getComponent().getClassName());

        // Building the guide from the captured intent hands it the same extras the real launch
        // would carry, so its content comes from what the more-apps screen sent.
        MoreAppGuideActivity guide = Robolectric.buildActivity(MoreAppGuideActivity.class, next).setup().get();
        // Idling the main looper runs the work the guide posted during setup before its views are
        // read.
        shadowOf(getMainLooper()).idle();
        assertEquals("Web management platform",
                ((TextView) guide.findViewById(R.id.top_bar_title)).getText().toString());
        assertNotNull(((ImageView) guide.findViewById(R.id.guide_icon)).getDrawable());
        assertTrue(((TextView) guide.findViewById(R.id.guide_tips)).getText().toString().startsWith("Log in"));
        LinearLayout items = guide.findViewById(R.id.guide_detail_list);
        // The detail list holds exactly two rows, and the second one is the text row checked next.
        assertEquals(2, items.getChildCount());
        assertEquals("Scan the QR code with the app to log in", ((TextView) items.getChildAt(1)).getText().toString());
        assertEquals(View.GONE, guide.findViewById(R.id.guide_divider).getVisibility());
        assertEquals(View.GONE, guide.findViewById(R.id.guide_container).getVisibility());
    }

    @Test
    public void moreApplicationListShowsHeaderItemsAndFooter() {
        MoreApplicationActivity activity = Robolectric.buildActivity(MoreApplicationActivity.class).setup().get();
        SuperListView list = (SuperListView) activity.getBaseContentView();
        ListAdapter adapter = list.getAdapter();
        // The count of five includes the header at adapter position 0 and the footer at position
        // 4, both checked below, which leaves three application rows between them.
        assertEquals(5, adapter.getCount());

        shadowOf(getMainLooper()).idle();
        // ListView creates child views only during layout, so an exact 1080x1920 measure and
        // layout are forced here; without them getChildAt would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertTrue(list.getChildAt(0) instanceof MoreApplicationHeaderView);
        // Child 2 is the second application row, counting the header as child 0.
        View mail = list.getChildAt(2);
        assertEquals("Enterprise mail", ((TextView) mail.findViewById(R.id.title)).getText().toString());
        assertNotNull(((ImageView) mail.findViewById(R.id.icon)).getDrawable());
        assertTrue(list.getChildAt(4) instanceof MoreApplicationFooterView);
    }
}
