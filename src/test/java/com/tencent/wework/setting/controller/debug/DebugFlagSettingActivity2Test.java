/*
 * Robolectric tests for the debug flag screen, which lists TextView rows, with Switch rows for
 * flags, inside debug_item_list. row finds the first child whose text starts with the given title.
 * tap clicks that row, idles the looper and returns the next started intent, or null when nothing
 * was started. The tests cover folder navigation and back, flags kept across a new instance, the
 * conversation dump, cache clearing behind a confirmation, the verification entries, and
 * mini-program launches that clear stale files.
 */
package com.tencent.wework.setting.controller.debug;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.jsnx.wechat.R;
import com.tencent.luggage.wxa.standalone_open_runtime.container.WxaContainerActivity0;
import com.tencent.wework.setting.controller.IdentityRecognitionAgreementActivity;
import com.tencent.wework.setting.controller.IdentityRecognitionRecordActivity;
import com.tencent.wework.setting.controller.UserRealNameCardIdCheckActivity;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.server.EnterpriseServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.time.Duration;

import unnamed.ConversationManager;
import unnamed.FeatureFlags;
import unnamed.LogSettings;
import unnamed.MsgSettings;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DebugFlagSettingActivity2Test {

    private DebugFlagSettingActivity2 activity;

    @Before
    public void setUp() {
        activity = open();
    }

    private static DebugFlagSettingActivity2 open() {
        return Robolectric.buildActivity(DebugFlagSettingActivity2.class).setup().get();
    }

    /**
     * Matching is by prefix, and the first match wins. When no row matches, the result is null,
     * and tap would then throw on the click.
     */
    private static TextView row(Activity activity, String title) {
        LinearLayout list = activity.findViewById(R.id.debug_item_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every child is cast to TextView; Switch rows qualify because Switch extends
            // TextView.
            TextView row = (TextView) list.getChildAt(i);
            if (row.getText().toString().startsWith(title)) {
                return row;
            }
        }
        return null;
    }

    private Intent tap(String title) {
        row(activity, title).performClick();
        shadowOf(getMainLooper()).idle();
        // The returned intent is removed from the queue, so a later tap sees only what its own
        // click started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void theScreenListsItsTablesAndAFolderOpensItsItems() {
        assertTrue(row(activity, "常用") != null && row(activity, "性能监控") != null && row(activity, "打开卡顿监控") != null);
        // The Webview row is a folder: tapping it replaces the list with its two items. Back then
        // restores the top-level list instead of finishing the activity.
        tap("Webview");
        assertEquals(2, ((LinearLayout) activity.findViewById(R.id.debug_item_list)).getChildCount());
        assertTrue(row(activity, "开启Webview调试") != null && row(activity, "常用") == null);
        activity.onBackPressed();
        assertTrue(row(activity, "常用") != null);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aFlagIsKeptAcrossAReopenAndSwitchesCallTheirChange() {
        // Each tap switches one flag on, and the stores behind FeatureFlags, MsgSettings and
        // LogSettings show the change. A new instance built by open shows the switch checked, so
        // the state is stored rather than held in the view.
        tap("使用OpenSSL库");
        tap("会话api禁止接收消息间隔10s");
        tap("启用logcat和详细日志");
        assertTrue(FeatureFlags.openSslLib.get());
        assertTrue(MsgSettings.isNoRecvApiMsgTimeInternalTimeShot());
        assertTrue(LogSettings.getInstance().isDetailedLogEnabled());
        assertTrue(((Switch) row(open(), "使用OpenSSL库")).isChecked());
        // A flag that was never tapped stays unchecked in a new instance.
        assertFalse(((Switch) row(open(), "关闭微信功能")).isChecked());
    }

    @Test
    public void theConversationDumpShowsTheConversations() {
        Application.getInstance().GetProfileManager().login(EnterpriseServer.toUserInfo(EnterpriseServer.get().findAccount("zhangsan")));
        // Requesting the conversation for the second fixture account's vid makes it exist, so the
        // dump has an entry with that account's title.
        ConversationManager.getInstance().getConversation(1688850002L);
        Intent intent = tap("会话信息");
        // The dump screen is built from the intent the tap started, so it gets whatever extras the
        // debug screen passed.
        DebugInfoActivity info = Robolectric.buildActivity(DebugInfoActivity.class, intent).setup().get();
        assertTrue(((TextView) info.findViewById(R.id.debug_info_text)).getText().toString().contains("title=Li Si"));
    }

    @Test
    public void clearingTheCacheAsksFirst() throws Exception {
        // One file is placed in the cache dir and one in files/src_log, so both clearing targets
        // have content.
        File cached = new File(activity.getCacheDir(), "page.html");
        File log = new File(activity.getFilesDir(), "src_log/app.log");
        assertTrue(cached.createNewFile() && log.getParentFile().mkdirs() && log.createNewFile());

        tap("清除缓存");
        // Cancelling the confirmation keeps both files, even after a second of looper time.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(cached.exists() && log.exists());

        tap("清除缓存");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After confirming, the main looper is advanced and then every looper is idled, so
        // deletion work posted to other threads also runs. Afterwards the cache file and the whole
        // log folder are gone.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            shadowOf(looper).idle();
        }
        assertFalse(cached.exists() || log.getParentFile().exists());
    }

    @Test
    public void theVerificationItemsOpenTheirScreens() {
        // The first tap opens the verification folder; the later taps open its items.
        tap("实名认证");
        assertEquals(IdentityRecognitionAgreementActivity.class.getName(), tap("人脸认证").getComponent().getClassName());
        Intent check = tap("实名校验");
        assertEquals(UserRealNameCardIdCheckActivity.class.getName(), check.getComponent().getClassName());
        // The check item passes a Param under extra_common_param, and its name is what prefills
        // the check screen.
        assertEquals("张三", ((UserRealNameCardIdCheckActivity.Param) check.getParcelableExtra("extra_common_param")).name);
        UserRealNameCardIdCheckActivity checker = Robolectric.buildActivity(UserRealNameCardIdCheckActivity.class, check).setup().get();
        // The two numbers are checked in turn: the first mismatches and shows the failure dialog,
        // and the second matches and starts the agreement screen. Both results are asserted after
        // the loop, because the dialog stays the latest one and the started intent stays queued.
        for (String idCard : new String[]{"11010519900307101X", "110101199505051232"}) {
            ((TextView) checker.findViewById(R.id.cardid_edit_text)).setText(idCard);
            checker.findViewById(R.id.check_button).performClick();
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals("The name and ID card number do not match", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(IdentityRecognitionAgreementActivity.class.getName(), shadowOf(checker).getNextStartedActivity().getComponent().getClassName());
        Intent record = tap("人脸录制");
        assertEquals(IdentityRecognitionRecordActivity.class.getName(), record.getComponent().getClassName());
        // The record item passes verify type 0, while the check flow passes 1.
        assertEquals(0, record.getIntExtra("key_verify_type", -1));
    }

    @Test
    public void anInstalledAppIsCleanedBeforeItLaunches() throws Exception {
        // A stale file is placed in each mini-program folder before launching.
        File bundled = new File(activity.getFilesDir(), "wxa/debug_bundled/old.js");
        File trial = new File(activity.getFilesDir(), "wxa/debug_trial/old.js");
        assertTrue(bundled.getParentFile().mkdirs() && bundled.createNewFile());
        assertTrue(trial.getParentFile().mkdirs() && trial.createNewFile());

        Intent launch = tap("预置调试小程序");
        assertEquals(WxaContainerActivity0.class.getName(), launch.getComponent().getClassName());
        assertEquals("debug_bundled", launch.getStringExtra("appid"));
        // Launching the bundled debug app deletes its folder's stale file first. The trial launch
        // keeps its file and passes version 2 and a start page path.
        assertFalse(bundled.exists());

        launch = tap("调试小程序(体验版)");
        assertEquals("debug_trial", launch.getStringExtra("appid"));
        assertEquals(2, launch.getIntExtra("version", 0));
        assertEquals("pages/index/index", launch.getStringExtra("path"));
        assertTrue(trial.exists());
    }
}
