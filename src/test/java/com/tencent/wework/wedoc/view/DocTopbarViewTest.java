/*
 * Builds the doc top bar from an empty attribute set and checks the text badge on its right
 * button. Texts over 99 are capped to "99", smaller numbers show as given, and the gone call hides
 * the badge.
 */
package com.tencent.wework.wedoc.view;

import android.view.View;
import android.widget.TextView;

import com.jsnx.wechat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class DocTopbarViewTest {

    @Test
    public void badgeCapsAtNinetyNineAndHides() {
        DocTopbarView bar = new DocTopbarView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().build());
        TextView badge = bar.findViewById(R.id.top_bar_right_button1_text);
        // Button index 8 must resolve to a view even with no attributes set.
        assertNotNull(bar.getButton(8));

        // "120" is above the cap, so the badge shows "99".
        bar.setTopbarRightBtn4RightTopText("120");
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("99", badge.getText().toString());
        bar.setTopbarRightBtn4RightTopText("7");
        assertEquals("7", badge.getText().toString());
        // Hiding sets GONE, not INVISIBLE, so the badge takes no layout space.
        bar.setTopbarRightBtn4RightTopTextGone();
        assertEquals(View.GONE, badge.getVisibility());
    }
}
