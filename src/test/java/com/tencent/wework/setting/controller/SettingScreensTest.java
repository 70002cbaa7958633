/*
 * Robolectric tests for the screens reached from the settings detail page. setUp resets both
 * in-memory servers and logs in one fixture account before every test, so each test starts from
 * the same profile. The static helpers start an activity and return its decor view, or click a
 * view or a top bar slot and then idle the main looper so that work posted by the click has run
 * before anything is asserted. Results are read back from the server field, the config stores,
 * toasts, dialogs and the application's started-activity queue. The shown, text and opened helpers
 * are shared with MainSettingFragmentTest.
 */
package com.tencent.wework.setting.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jsnx.wechat.R;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.setting.api.ISetting;
import com.tencent.wework.setting.model.SettingEngine;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.model.pb.Common;
import com.tencent.weworklocal.server.EnterpriseServer;
import com.tencent.weworklocal.server.SettingServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AccountInfoProvider;
import unnamed.ConfigFactory;
import unnamed.DebugFlagState;
import unnamed.DeviceInfoUtil;

import static android.os.Looper.getMainLooper;
import static com.tencent.wework.setting.controller.MainSettingFragmentTest.opened;
import static com.tencent.wework.setting.controller.MainSettingFragmentTest.shown;
import static com.tencent.wework.setting.controller.MainSettingFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

/**
 * The jobs of the screens the settings details lead to, for the logged-in zhangsan.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {

    /**
     * Setting server read after reset. Tests change its upgrade and corp data through this field
     * and read the feedback and device aliases it records.
     */
    private SettingServer server;

    @Before
    public void setUp() {
        // Both servers are reset before server is read and before the login, so the field and the
        // logged-in profile both see the reset state.
        EnterpriseServer.reset();
        SettingServer.reset();
        server = SettingServer.get();
        Application.getInstance().GetProfileManager().login(EnterpriseServer.toUserInfo(EnterpriseServer.get().findAccount("zhangsan")));
    }

    private static <T extends Activity> View start(Class<T> cls) {
        // setup runs the activity through create, start and resume. The decor view lets lookups
        // reach the whole window, including the top bar.
        return Robolectric.buildActivity(cls).setup().get().getWindow().getDecorView();
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        // Idling after the click makes handlers posted by the click run before the caller checks
        // results.
        shadowOf(getMainLooper()).idle();
    }

    private static void clickTopBar(View root, int slot) {
        ((TopBarView) root.findViewById(R.id.top_bar_view)).getButton(slot).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static AlertDialog dialog() {
        // This returns whichever dialog was shown last, so call it right after the click that
        // opens the dialog. The cast requires that dialog to be an AlertDialog.
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void settingDetailShowsItsRowsOpensThemAndLogsOut() {
        // The controller is kept so the activity can be paused and resumed, which is when the
        // account row's red point is recomputed.
        ActivityController<SettingDetailActivity> controller = Robolectric.buildActivity(SettingDetailActivity.class).setup();
        View root = controller.get().getWindow().getDecorView();
        assertTrue(shown(root, R.id.setting_privite));
        assertTrue(shown(root, R.id.help_and_feedback));
        assertTrue(shown(root, R.id.setting_login));
        // These rows stay hidden for this account and the default config. The debug row depends on
        // the debug-visibility flag, which the long-press test turns off again.
        assertFalse(shown(root, R.id.third_part_auth));
        assertFalse(shown(root, R.id.setting_debug_flag));
        assertFalse(shown(root, R.id.setting_my_enterprise));
        assertFalse(shown(root, R.id.switch_account));

        View account = root.findViewById(R.id.setting_account_notice);
        // The red point is only checked after a pause and resume, so the state seen is the one
        // computed on resume.
        controller.pause().resume();
        assertTrue(shown(account, R.id.common_item_red_point));
        click(root, R.id.setting_account_notice);
        opened("SettingLocalAccountActivity", "Account and security");
        controller.pause().resume();
        // Once the account screen has been opened, the next resume hides the red point.
        assertFalse(shown(account, R.id.common_item_red_point));

        // Each row holds the id to click, the expected activity name and the expected title,
        // passed to opened in that order. An empty title means the screen has no title to compare.
        Object[][] rows = {
                {R.id.setting_newer_notice, "NewNoticeActivity", "New message notifications"},
                {R.id.setting_privite, "SettingPrivateActivity", "Privacy"},
                {R.id.setting_general, "GeneralSettingActivity", "General"},
                {R.id.setting_about_rtx, "AboutRTXActivity", "About Work Messenger"},
                {R.id.setting_login, "LoginConfigActivity", "Login server"},
                {R.id.information_and_authority_manage, "BaseContentActivity", "Information and permissions"},
        };
        for (Object[] row : rows) {
            click(root, (Integer) row[0]);
            opened((String) row[1], (String) row[2]);
        }
        click(root, R.id.help_and_feedback);
        // The help row opens a web page, so only the URL carried in extra_url is compared.
        assertEquals("https://admin.example/wework_admin/help_feedback",
                shadowOf(getApplication()).getNextStartedActivity().getStringExtra("extra_url"));
        click(root, R.id.swich_name);
        // English-name mode starts off, as the setting API test asserts, so one click turns it on.
        assertTrue(SettingEngine.getInstance().isEngNameMode());

        click(root, R.id.setting_exit);
        // The exit dialog asks twice: first pick item 0, then confirm with the positive button.
        // Idling afterwards lets the logout remove the profile and start the login auth screen.
        shadowOf(dialog()).clickOnItem(0);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(AccountInfoProvider.isProfileExist());
        assertTrue(shadowOf(getApplication()).getNextStartedActivity().getComponent().getClassName().endsWith(".LocalLoginAuthActivity"));
    }

    @Test
    public void aboutIconLongPressShowsTheDebugRowWhichOpensTheDebugScreen() {
        // The long-press turns on DebugFlagState.debugFlagVisible, which outlives the activity.
        // That is why a newly started detail screen shows the debug row, and why the test switches
        // the flag off again at the end.
        start(AboutRTXActivity.class).findViewById(R.id.rtx_icon_view).performLongClick();
        View root = start(SettingDetailActivity.class);
        assertTrue(shown(root, R.id.setting_debug_flag));
        click(root, R.id.setting_debug_flag);
        assertTrue(shadowOf(getApplication()).getNextStartedActivity().getComponent().getClassName().endsWith(".DebugFlagSettingActivity2"));
        // Resetting the flag keeps the debug row hidden for other tests, which assume it is off.
        DebugFlagState.debugFlagVisible.set(false);
    }

    @Test
    public void aboutShowsTheVersionChecksUpdatesAndSendsFeedback() {
        View root = start(AboutRTXActivity.class);
        assertTrue(text(root, R.id.rtx_version_view).startsWith("Work Messenger 4.0.0(1024)"));
        View checkUpdate = root.findViewById(R.id.check_update);
        // On the first check the fake server offers a newer version, so the row shows it on the
        // right. Setting the server's version name equal to the installed one makes the second
        // check report up to date, with empty right text and a toast.
        click(root, R.id.check_update);
        assertEquals("New version", text(checkUpdate, R.id.common_item_title));
        assertEquals("4.1.0", text(checkUpdate, R.id.common_item_right_text));
        server.upgrade.versionName = "4.0.0";
        click(root, R.id.check_update);
        assertEquals("Check for updates", text(checkUpdate, R.id.common_item_title));
        assertEquals("", text(checkUpdate, R.id.common_item_right_text));
        assertEquals("This is the newest version", ShadowToast.getTextOfLatestToast());

        click(root, R.id.feedback);
        assertNotNull(dialog().findViewById(R.id.feedback_mail_btn));
        dialog().findViewById(R.id.feedback_colleague_btn).performClick();
        shadowOf(getMainLooper()).idle();
        // The colleague button sends feedback that the fake server records as a code plus text,
        // and the text includes the installed and newest versions.
        assertEquals("[10006: Work Messenger 4.0.0 (newest 4.0.0)]", server.feedback.toString());

        click(root, R.id.app_protocol);
        // opened returns the started intent, so its URL extra can be read.
        assertEquals("https://app.example/agreement", opened("CommonWebViewActivity", "User agreement").getStringExtra("extra_url"));
        click(root, R.id.privacy_license);
        opened("CommonWebViewActivity", "Privacy policy");
    }

    @Test
    public void localAccountShowsTheAccountAndOpensItsRows() {
        View root = start(SettingLocalAccountActivity.class);
        // The account row shows the login account name on the right.
        assertEquals("zhangsan", text(root.findViewById(R.id.setting_local_account_account), R.id.common_item_right_text));
        Object[][] rows = {
                {R.id.setting_local_account_password, "LoginResetPasswordActivity", ""},
                {R.id.setting_local_account_mobile, "LocalPhoneNumberModifyActivity", "Change mobile"},
                {R.id.setting_account_face_gesture_password, "SettingGesturePwdActivity", "Gesture password"},
                {R.id.setting_account_face, "AttendanceFaceDetailActivity", "Face"},
                {R.id.setting_account_device, "DeviceListActivity", "Devices"},
        };
        for (Object[] row : rows) {
            click(root, (Integer) row[0]);
            opened((String) row[1], (String) row[2]);
        }
        View wechat = root.findViewById(R.id.setting_local_account_wechat);
        assertEquals("Not bound", text(wechat, R.id.common_item_right_text));
        click(root, R.id.setting_local_account_wechat);
        // Clicking the binding row binds through the fake server, and the row then shows the
        // account's display name instead of the not-bound text.
        assertEquals("Zhang San", text(wechat, R.id.common_item_right_text));
    }

    @Test
    public void deviceAliasIsSavedWithTheServerAndReturned() throws Exception {
        // refreshDevices loads the member's device list, so the device edited below matches an
        // entry the server can update.
        DeviceInfoUtil.getInstance().refreshDevices();
        Common.CliInfo pixel = new Common.CliInfo();
        // The CliInfo is built directly from byte-array fields. createIntent packs it for the edit
        // screen.
        pixel.deviceId = "pixel-7".getBytes();
        pixel.deviceName = "Pixel 7".getBytes();
        ActivityController<SettingDeviceEditActivity> controller = Robolectric.buildActivity(SettingDeviceEditActivity.class,
                SettingDeviceEditActivity.createIntent(getApplication(), pixel)).setup();
        View root = controller.get().getWindow().getDecorView();
        TopBarView topBar = root.findViewById(R.id.top_bar_view);
        assertEquals("Pixel 7", text(root, R.id.edit_text));
        // Save stays disabled while the text equals the current device name, and is enabled once
        // it differs.
        assertFalse(topBar.getButton(8).isEnabled());
        ((EditText) root.findViewById(R.id.edit_text)).setText("My phone");
        assertTrue(topBar.getButton(8).isEnabled());
        clickTopBar(root, 8);
        // The alias lands on the first device of the member whose vid the QR test shows as the
        // logged-in account's.
        assertEquals("My phone", server.member(1688850001L).devices.get(0).alias);
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).getResultCode());
        // The result intent carries the edited CliInfo serialized under device_item. Parsing it
        // back shows the name now reads as the new alias.
        byte[] device = shadowOf(controller.get()).getResultIntent().getByteArrayExtra("device_item");
        assertEquals("My phone", DeviceInfoUtil.getDeviceName(Common.CliInfo.parseFrom(device)));

        SettingDeviceEditActivity back = Robolectric.buildActivity(SettingDeviceEditActivity.class,
                SettingDeviceEditActivity.createIntent(getApplication(), pixel)).setup().get();
        // Leaving through back without saving gives RESULT_CANCELED.
        clickTopBar(back.getWindow().getDecorView(), 1);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(back).getResultCode());
    }

    @Test
    public void loginSettingStoresTheLowerCasedOrgDomain() {
        // The domain is seeded before the activity is built, so the screen shows it as its
        // starting value.
        ConfigFactory.getLoginConfig().setString("key_org_domain", "corp.example");
        ActivityController<SettingLoginActivity> controller = Robolectric.buildActivity(SettingLoginActivity.class).setup();
        View root = controller.get().getWindow().getDecorView();
        TopBarView topBar = root.findViewById(R.id.top_bar_view);
        assertEquals("corp.example", text(root, R.id.org_domain));
        assertFalse(topBar.getButton(8).isEnabled());
        ((EditText) root.findViewById(R.id.org_domain)).setText("CORP.Local");
        // Only the letter case differs from the saved domain, yet save is enabled because the raw
        // text changed.
        assertTrue(topBar.getButton(8).isEnabled());

        ConnectivityManager network = (ConnectivityManager) getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, save shows the no-network dialog and leaves the saved domain
        // unchanged.
        shadowOf(network).setActiveNetworkInfo(null);
        clickTopBar(root, 8);
        assertEquals("No network connection.", shadowOf(dialog()).getMessage().toString());
        assertEquals("corp.example", ConfigFactory.getSavedOrgDomain());

        shadowOf(network).setDefaultNetworkActive(true);
        // Once a connected Wi-Fi network is reported, save stores the domain lower-cased
        // (CORP.Local becomes corp.local), shows a toast and finishes the screen.
        shadowOf(network).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(null,
                ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        clickTopBar(root, 8);
        assertEquals("corp.local", ConfigFactory.getSavedOrgDomain());
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void onlyExternalLoginHidesTheAccountPasswordAndMobileRows() {
        // authType 1 with wxLogin off is the only-external login setup. The three rows then follow
        // passwordLogin exactly, and a fresh screen is started in each round so it reads the
        // current corp values.
        EnterpriseServer.get().corp().authType = 1;
        server.corp.wxLogin = false;
        int[] rows = {R.id.setting_local_account_account, R.id.setting_local_account_password, R.id.setting_local_account_mobile};
        for (boolean passwordLogin : new boolean[]{false, true}) {
            EnterpriseServer.get().corp().passwordLogin = passwordLogin;
            View root = start(SettingLocalAccountActivity.class);
            for (int row : rows) {
                assertEquals(passwordLogin, shown(root, row));
            }
        }
    }

    private static View qrCard(String account) {
        // Logging in first makes the card show that account. The idle lets the posted QR image
        // generation finish before the image is read.
        Application.getInstance().GetProfileManager().login(EnterpriseServer.toUserInfo(EnterpriseServer.get().findAccount(account)));
        View root = start(MineQRCodeCardActivity.class);
        shadowOf(getMainLooper()).idle();
        return root;
    }

    private static String decodeQr(View root) throws Exception {
        // The ImageView must hold a BitmapDrawable. Its pixels are copied row by row as ARGB ints
        // and fed to the zxing reader through a luminance source and a hybrid binarizer.
        Bitmap image = ((BitmapDrawable) ((ImageView) root.findViewById(R.id.business_card_qrcode)).getDrawable()).getBitmap();
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void qrCardShowsTheUserAndItsImageSavesItAndScans() throws Exception {
        // Decoding the card of a second account, then the logged-in one, shows that the encoded
        // vid follows whoever is logged in.
        assertEquals("https://app.example/card?vid=1688850002", decodeQr(qrCard("lisi")));
        // Storage permission is granted before the card is opened, so the save action below can
        // write the image.
        shadowOf(getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View root = qrCard("zhangsan");
        assertEquals("https://app.example/card?vid=1688850001", decodeQr(root));
        assertEquals("Zhang San", text(root, R.id.business_card_main_text));
        assertEquals("Example", text(root, R.id.business_card_sub_text));

        // The right action opens an item dialog: item 0 saves the image, and item 1 opens the
        // scanner.
        clickTopBar(root, 8);
        shadowOf(dialog()).clickOnItem(0);
        assertEquals("Image saved", ShadowToast.getTextOfLatestToast());
        clickTopBar(root, 8);
        shadowOf(dialog()).clickOnItem(1);
        opened("LoginScannerActivity", "Scan");
    }

    @Test
    public void settingApiAnswersFromTheProfileAndConfig() {
        ISetting setting = ISetting.get();
        assertEquals("com.tencent.weworklocal.setting.temp.SettingApiImpl", setting.getClass().getName());
        assertFalse(setting.isEngNameMode());
        SettingEngine.getInstance().setEngNameMode(true);
        assertTrue(setting.isEngNameMode());
        ConfigFactory.getInstance().getPreferences().setString("option", "on");
        assertEquals("on", setting.getConfigOption("option"));
        // The same key set in the general preferences is not seen by the corp option lookup, which
        // returns an empty string.
        assertEquals("", setting.getCorpConfigOption("option"));
    }
}
