/*
 * Robolectric tests of the enterprise's tab application on WwMainActivity, logged in as zhangsan.
 * start() builds the main activity, idles the looper and returns its fragment manager, in which
 * the tab app and settings fragments are found by their tags. The tests check that the app becomes
 * the first tab of the tab bar and swaps with the settings fragment, the rules for showing its top
 * bar, and that without a tab app neither the fragment nor any tab exists. Both EnterpriseServer
 * and SettingServer are reset before each test, so changes to their corp data stay in one test.
 */
package com.tencent.wework.setting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jsnx.wechat.R;
import com.tencent.wework.common.views.WwWebView;
import com.tencent.wework.launch.WwMainActivity;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.server.EnterpriseServer;
import com.tencent.weworklocal.server.SettingServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The enterprise's tab application on the main screen of the logged-in zhangsan.
 */
@RunWith(RobolectricTestRunner.class)
public class TabAppFragmentTest {

    @Before
    public void setUp() {
        EnterpriseServer.reset();
        SettingServer.reset();
        // The profile is logged in before any activity is built, since the main screen reads the
        // user when it starts.
        Application.getInstance().GetProfileManager().login(EnterpriseServer.toUserInfo(EnterpriseServer.get().findAccount("zhangsan")));
    }

    private FragmentManager start() {
        WwMainActivity activity = Robolectric.buildActivity(WwMainActivity.class).setup().get();
        // Idling lets the fragments attach and lay out their views before anything is looked up.
        shadowOf(getMainLooper()).idle();
        return activity.getSupportFragmentManager();
    }

    private static int topBarVisibility(FragmentManager fragments) {
        // Reads the top bar inside the tab app fragment's view; this throws if that fragment is
        // missing.
        return fragments.findFragmentByTag(WwMainActivity.TAB_APP).getView().findViewById(R.id.top_bar_view).getVisibility();
    }

    @Test
    public void mainScreenShowsTheTabAppAsATab() {
        FragmentManager fragments = start();
        // The tab bar belongs to the activity, so it is reached through the settings fragment's
        // host.
        ViewGroup bar = fragments.findFragmentByTag(WwMainActivity.TAB_SETTING).getActivity().findViewById(R.id.main_tab_bar);
        TextView appTab = (TextView) bar.getChildAt(0);
        // The first tab carries the app's name and the app fragment is added hidden, with settings
        // on top.
        assertEquals("Approval", appTab.getText().toString());
        Fragment tabApp = fragments.findFragmentByTag(WwMainActivity.TAB_APP);
        assertTrue(tabApp.isHidden());

        appTab.performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(tabApp.isHidden());
        assertTrue(fragments.findFragmentByTag(WwMainActivity.TAB_SETTING).isHidden());
        // Showing the tab loads the app's URL into its web view and shows its top bar.
        assertEquals("https://app.example/approval", ((WwWebView) tabApp.getView().findViewById(R.id.web_view)).getUrl());
        assertEquals(View.VISIBLE, topBarVisibility(fragments));

        // Clicking the second tab hides the app again.
        bar.getChildAt(1).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(tabApp.isHidden());
    }

    @Test
    public void topBarShowsOnlyWhenTheCachedInfoMatchesTheAppAndHasOne() {
        // With hasTopBar false the top bar stays hidden even though the ids match.
        SettingServer.get().corp.tabApp.hasTopBar = false;
        assertEquals(View.GONE, topBarVisibility(start()));

        // After the reset, the tab-in-settings flag alone still leaves the top bar visible.
        SettingServer.reset();
        SettingServer.get().corp.tabAppInSettings = true;
        assertEquals(View.VISIBLE, topBarVisibility(start()));
        // The server's app id is changed to 1000003 while this fragment is told to open 1000002,
        // so the cached info no longer matches and the bar is hidden.
        SettingServer.get().corp.tabApp.appId = 1000003;
        TabAppFragment other = new TabAppFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putLong("extra_open_app_id", 1000002);
        other.setArguments(args);
        // commitNow adds the fragment at once, so its view exists for the next check.
        start().beginTransaction().add(R.id.main_tab_content, other).commitNow();
        assertEquals(View.GONE, other.getView().findViewById(R.id.top_bar_view).getVisibility());
    }

    @Test
    public void noTabAppNoTabBar() {
        // With no tab app configured no fragment is added and the tab bar has no children.
        SettingServer.get().corp.tabApp = null;
        FragmentManager fragments = start();
        assertNull(fragments.findFragmentByTag(WwMainActivity.TAB_APP));
        ViewGroup bar = fragments.findFragmentByTag(WwMainActivity.TAB_SETTING).getActivity().findViewById(R.id.main_tab_bar);
        assertEquals(0, bar.getChildCount());
    }
}
