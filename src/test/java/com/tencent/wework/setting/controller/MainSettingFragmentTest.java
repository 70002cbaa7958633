/*
 * Robolectric tests of the settings tab on WwMainActivity, logged in as zhangsan: the profile
 * card, rows that open screens and clear red points, the dots leading to About and a new version,
 * H5 app rows, the BBS count and event topics that refresh the tab. setUp resets both servers and
 * keeps zhangsan's SettingServer member so tests can change his data before calling start(), which
 * builds a fresh main activity and points root at the settings fragment's view. Started activities
 * are checked with opened(), which takes them from Robolectric's queue one at a time in launch
 * order. Red-point state lives in the user config, and pausing then resuming the main activity
 * makes the tab redraw from it.
 */
package com.tencent.wework.setting.controller;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jsnx.wechat.R;
import com.tencent.wework.colleague.controller.ColleaguePostListActivity;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.launch.WwMainActivity;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.server.EnterpriseServer;
import com.tencent.weworklocal.server.SettingServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.AndroidUtil;
import unnamed.ConfigFactory;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings tab's jobs, on the main screen of the logged-in zhangsan.
 */
@RunWith(RobolectricTestRunner.class)
public class MainSettingFragmentTest {

    /**
     * Kept so tests can pause and resume the same activity after clicking through screens.
     */
    private ActivityController<WwMainActivity> main;
    /**
     * Replaced on every start(); helpers that read the card or rows always use the latest screen.
     */
    private View root;
    /**
     * Member data the tests change, such as settings and the BBS unread count, before starting or
     * publishing.
     */
    private SettingServer.Member zhangsan;

    @Before
    public void setUp() {
        EnterpriseServer.reset();
        SettingServer.reset();
        Application.getInstance().GetProfileManager().login(EnterpriseServer.toUserInfo(EnterpriseServer.get().findAccount("zhangsan")));
        zhangsan = SettingServer.get().member(1688850001L);
    }

    private View start() {
        main = Robolectric.buildActivity(WwMainActivity.class).setup();
        shadowOf(getMainLooper()).idle();
        // The settings fragment is found by its tag and its root view is kept for the checks.
        root = main.get().getSupportFragmentManager().findFragmentByTag(WwMainActivity.TAB_SETTING).getView();
        return root;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static boolean shown(View parent, int id) {
        return parent.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Checks the screen the app started last (its class's simple name) and that it opens with its title. */
    @SuppressWarnings("unchecked")
    static Intent opened(String screen, String title) {
        // getNextStartedActivity takes the launch off the queue, so each call checks the next
        // started screen and a missing launch fails on the null intent.
        Intent intent = shadowOf(getApplication()).getNextStartedActivity();
        // Matching "." plus the simple name stops a class whose name only ends the same way, such
        // as XMyFavoriteActivity, from passing.
        assertTrue(intent.getComponent().getClassName().endsWith("." + screen));
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // The screen is actually built from the intent, so the check also proves it starts
            // with those extras, and the title is read from its top bar.
            assertEquals(title, text(Robolectric.buildActivity(cls, intent).setup().get().getWindow().getDecorView(), R.id.top_bar_title));
        } catch (ClassNotFoundException e) {
            // A missing class turns into a test failure, not a checked exception.
            throw new AssertionError(e);
        }
        return intent;
    }

    private int corpIcon() {
        // Compound drawables come back as left, top, right, bottom, so index 2 is the icon right
        // of the corp name; the resource it was made from is returned.
        return shadowOf(((TextView) root.findViewById(R.id.info_card_sub_title3)).getCompoundDrawables()[2]).getCreatedFromResId();
    }

    private void publish(String topic, int order, Object data) {
        // Publishes on the shared topic centre with the two middle arguments fixed at zero.
        AndroidUtil.getTopicCenter().publish(topic, order, 0, 0, data);
    }

    @Test
    public void cardShowsTheUserAsTheSettingsDecide() {
        start();
        assertEquals("Zhang San", text(root, R.id.info_card_title));
        assertEquals("Sam", text(root, R.id.info_card_sub_title1));
        assertEquals("On a business trip", text(root, R.id.info_card_sub_title2));
        assertEquals("Example", text(root, R.id.info_card_sub_title3));
        assertEquals(R.drawable.enterprise_verifyed_icon, corpIcon());
        assertEquals("zhangsan@mail.corp.local", text(root, R.id.info_card_sub_title4));
        assertEquals("13800000001", text(root, R.id.info_card_sub_title5));
        assertEquals("https://avatar.example/1688850001.png", root.findViewById(R.id.info_card_photo).getContentDescription());

        // After these changes a second start() shows the English name first, hides the mail and
        // phone lines and switches to the unverified-corp icon.
        ConfigFactory.getInstance().getUserConfig().setBoolean("setting_eng_name_mode", true);
        zhangsan.settings.put("KEY_BOOL_VISITTINGCARD_MAIL", false);
        SettingServer.get().corp.closedExternalFields = new int[]{1};
        SettingServer.get().corp.verified = false;
        SettingServer.get().corp.authLicence = false;
        start();
        assertEquals("Sam", text(root, R.id.info_card_title));
        assertEquals("Zhang San", text(root, R.id.info_card_sub_title1));
        assertFalse(shown(root, R.id.info_card_sub_title4));
        assertFalse(shown(root, R.id.info_card_sub_title5));
        assertEquals(R.drawable.enterprise_qus_icon, corpIcon());
    }

    @Test
    public void rowsOpenTheirScreensAndClearTheirRedPoints() {
        // The flag is set before the screen starts, so the my-enterprise row opens with its count
        // shown.
        ConfigFactory.getInstance().getUserConfig().setBoolean("key_setting_my_corp_item_need_show_red9001", true);
        start();
        View myEnterprise = root.findViewById(R.id.setting_my_enterprise);
        View collect = root.findViewById(R.id.setting_collect);
        assertTrue(shown(myEnterprise, R.id.common_item_red_count));
        assertTrue(shown(collect, R.id.common_item_red_point));

        // Each row is a view id, the simple name of the screen it must open and that screen's
        // title.
        Object[][] rows = {
                {R.id.setting_my_enterprise, "EnterpriseListActivity", "My enterprise"},
                {R.id.setting_collect, "MyFavoriteActivity", "My collection"},
                {R.id.setting_notice, "AlertListActivity", "Reminders"},
                {R.id.setting_all_files, "CommonFileListActivity", "All files"},
                {R.id.setting_bbs, "BbsWebActivity", "BBS"},
                {R.id.setting_enterprise_app, "EnterpriseAppActivity", "Applications"},
                {R.id.setting_enterprise_contacts, "EnterpriseContactActivity", "Enterprise contacts"},
                {R.id.setting_red_envelope, "RedEnvelopePersonalStatisticsActivity", "Red envelopes"},
                {R.id.setting_detail, "SettingDetailActivity", "Settings"},
                {R.id.setting_brief_info_card_view, "SettingMineInfoActivity", "My info"},
                {R.id.info_card_share_icon, "QRCodeVisitingCardActivity", "My visiting card"},
        };
        // Each click is followed by exactly one opened() call, keeping the launch queue in step
        // with the table.
        for (Object[] row : rows) {
            root.findViewById((Integer) row[0]).performClick();
            opened((String) row[1], (String) row[2]);
        }
        ((TopBarView) root.findViewById(R.id.top_bar_view)).getButton(8).performClick();
        opened("QRCodeVisitingCardActivity", "My visiting card");
        ((MainSettingFragment) main.get().getSupportFragmentManager().findFragmentByTag(WwMainActivity.TAB_SETTING))
                .onActivityResult(2, Activity.RESULT_OK, null);
        opened("MailEntranceActivity", "Mail");
        // These two screens are started directly, so only their titles are checked.
        AndroidUtil.startActivity(ColleaguePostListActivity.createIntent(0, null));
        opened("ColleaguePostListActivity", "Colleague posts");
        AndroidUtil.startActivity(new Intent(getApplication(), com.tencent.wework.enterprisemgr.controller.ManageEnterpriseActivity.class));
        opened("ManageEnterpriseActivity", "Manage enterprise");

        // Coming back to the tab removes the stored my-enterprise flag and hides every red point
        // opened above.
        main.pause().resume();
        assertFalse(ConfigFactory.getInstance().getUserConfig().contains("key_setting_my_corp_item_need_show_red9001"));
        assertFalse(shown(myEnterprise, R.id.common_item_red_count));
        assertFalse(shown(myEnterprise, R.id.common_item_red_point));
        assertFalse(shown(collect, R.id.common_item_red_point));
    }

    @Test
    public void aboutPointAndNewVersionLightThePathOfDotsUntilOpened() {
        // A pending about red point together with an upgrade at 4.0.0 lights the settings row, and
        // the About row inside it.
        SettingServer.get().redPoints = new java.util.ArrayList<>(java.util.List.of("rp.setting.about"));
        SettingServer.get().upgrade.versionName = "4.0.0";
        View detail = start().findViewById(R.id.setting_detail);
        assertTrue(shown(detail, R.id.common_item_red_point));
        detail.performClick();
        View about = Robolectric.buildActivity(SettingDetailActivity.class, opened("SettingDetailActivity", "Settings"))
                .setup().get().getWindow().getDecorView().findViewById(R.id.setting_about_rtx);
        assertTrue(shown(about, R.id.common_item_red_point));
        // Opening About clears its own dot at once, but the settings row dot only goes after the
        // tab resumes.
        about.performClick();
        assertFalse(shown(about, R.id.common_item_red_point));
        main.pause().resume();
        assertFalse(shown(detail, R.id.common_item_red_point));
        View checkUpdate = Robolectric.buildActivity(AboutRTXActivity.class).setup().get().findViewById(R.id.check_update);
        // At 4.0.0 the check-update row shows no dot.
        assertFalse(shown(checkUpdate, R.id.common_item_red_point));

        // Raising the upgrade to 4.1.0 lights the settings row and check-update again, and
        // clicking check-update clears it after the looper runs.
        SettingServer.get().upgrade.versionName = "4.1.0";
        assertTrue(shown(start().findViewById(R.id.setting_detail), R.id.common_item_red_point));
        checkUpdate = Robolectric.buildActivity(AboutRTXActivity.class).setup().get().findViewById(R.id.check_update);
        assertTrue(shown(checkUpdate, R.id.common_item_red_point));
        checkUpdate.performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(shown(checkUpdate, R.id.common_item_red_point));
    }

    @Test
    public void h5RowsComeFromTheAgentIdsAndOpenTheirApp() {
        LinearLayout list = start().findViewById(R.id.common_item_linear_layout);
        // H5 rows start at child 1 of the list, in the order of the agent ids.
        assertEquals("Approval", text(list.getChildAt(1), R.id.common_item_title));
        assertEquals("Reports", text(list.getChildAt(2), R.id.common_item_title));
        list.getChildAt(1).performClick();
        // The row opens the web screen with the app's URL in "extra_url".
        assertEquals("https://app.example/approval", opened("JsWebActivity", "Approval").getStringExtra("extra_url"));
    }

    @Test
    public void bbsRowShowsTheUnreadCountOrTheDot() {
        View bbs = start().findViewById(R.id.setting_bbs);
        assertTrue(shown(root, R.id.setting_bbs));
        // An unread count above zero is shown as a number, here 3.
        assertEquals("3", text(bbs, R.id.common_item_red_point));

        // With no unread posts left, publishing the BBS topic turns the count into a plain dot
        // with empty text.
        zhangsan.bbsUnread = 0;
        publish("topic_bbs_service", 100, null);
        assertTrue(shown(bbs, R.id.common_item_red_point));
        assertEquals("", text(bbs, R.id.common_item_red_point));

        // Opening BBS clears the dot.
        bbs.performClick();
        assertFalse(shown(bbs, R.id.common_item_red_point));
    }

    @Test
    public void eventTopicsUpdateTheCardAndRows() {
        start();
        // The avatar topic's data is the new photo URL, which the card takes up straight away.
        publish("event_topic_user_abstract_cache_updata", 109, "https://avatar.example/new.png");
        assertEquals("https://avatar.example/new.png", root.findViewById(R.id.info_card_photo).getContentDescription());

        View myEnterprise = root.findViewById(R.id.setting_my_enterprise);
        ConfigFactory.getInstance().getUserConfig().setBoolean("key_setting_my_corp_item_need_show_red9001", true);
        // With the red flag stored, a login event of order 10 hides the count, while order 11
        // shows it again.
        publish("wework.login.event", 10, null);
        assertFalse(shown(myEnterprise, R.id.common_item_red_count));
        publish("wework.login.event", 11, null);
        assertTrue(shown(myEnterprise, R.id.common_item_red_count));
    }
}
