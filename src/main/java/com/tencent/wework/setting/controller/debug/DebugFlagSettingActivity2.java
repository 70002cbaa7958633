/*
 * Builds the debug settings screen from DebugTable objects and renders them by hand into one
 * LinearLayout: a gray header for each table, then its rows as switches, folder links or tappable
 * text. Opening a folder pushes it onto a stack and re-renders with only that folder's items. Back
 * pops the stack and re-renders, and leaves the screen only when the stack is empty. initData must
 * build the rows and tables, and bindView must find the list, before initView calls render.
 * Sibling classes in this package use the package-private fields and helpers here through their
 * outer references.
 */
package com.tencent.wework.setting.controller.debug;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.jsnx.wechat.R;
import com.tencent.mm.api.IAppBrandLauncher;
import com.tencent.wework.common.controller.CommonActivity;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.launch.WwMainActivity;
import com.tencent.wework.setting.model.ClickDebugItem;
import com.tencent.wework.setting.model.DebugItem;
import com.tencent.wework.setting.model.DebugTable;
import com.tencent.wework.setting.model.FolderDebugItem;
import com.tencent.wework.setting.model.SwitchDebugItem;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.Profile;

import java.io.File;
import java.util.ArrayDeque;
import java.util.function.Supplier;

import unnamed.AndroidUtil;
import unnamed.AppItem;
import unnamed.AppPaths;
import unnamed.DebugItemRegistry;
import unnamed.FeatureFlags;
import unnamed.StringUtil;
import unnamed.ToastUtil;

/**
 * The debug-flag settings: tables of debug rows. A folder row shows its items in place of the
 * tables and back returns. The tables and rows beside it in this package hold their own items.
 */
public class DebugFlagSettingActivity2 extends CommonActivity {

    /**
     * Rows created in initData and reached by sibling tables and folders; they stay null until
     * initData has run.
     */
    DebugItem speexRecordItem;
    DebugItem performanceItem;
    DebugItem accountListItem;
    DebugItem accountDetailItem;

    private DebugTable[] tables;
    /**
     * Stack of opened folders whose top is the one shown; when it is empty, the table list is
     * shown.
     */
    private final ArrayDeque<FolderDebugItem> folders = new ArrayDeque<>();
    private LinearLayout list;
    /**
     * Non-null only while a recording runs; toggleSpeexRecord sets and clears it, and onDestroy
     * releases it.
     */
    private MediaRecorder speexRecorder;

    @Override
    public int baseContentLayout() {
        return R.layout.debug_flag_setting_layout;
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        // Each InfoItem receives a supplier, so its text is worked out when the row is tapped, not
        // here.
        speexRecordItem = new InfoItem("speex录制状态", () -> speexRecorder != null ? "录制中: " + speexFile() : "未在录制");
        performanceItem = new InfoItem("性能概况", () -> memoryText() + "\n" + startupText());
        // The list row's level of detail follows showAccountDetail at the time of the tap, while
        // the detail row always asks for detail.
        accountListItem = new InfoItem("帐号列表", () -> accountText(FeatureFlags.showAccountDetail.get()));
        accountDetailItem = new InfoItem("帐号详情", () -> accountText(true));
        // Array order is screen order. The two ItemTables hold rows made once here, while a table
        // such as CommonTable makes new rows each time getItems runs.
        tables = new DebugTable[]{
                new CommonTable(this, "常用"),
                new ItemTable("工具", new ConversationInfoItem(this, "会话信息"),
                        new WebviewFolder(this, "Webview"),
                        new ClearCacheItem(this, "清除缓存")),
                new IdentityTable(this, "身份验证"),
                new ItemTable("小程序", createAppItems()),
                new AccountTable(this, "帐号"),
                new SdkTable(this, "SDK"),
                new DebugToolsTable(this, "调试工具"),
                new PerformanceTable(this, "性能监控"),
                new RegisteredItemsTable(this, "注册的调试项"),
                new DebugActionsTable(this, "调试动作")
        };
    }

    @Override
    public void bindView() {
        super.bindView();
        list = findViewById(R.id.debug_item_list);
    }

    @Override
    public void initView() {
        super.initView();
        render();
    }

    @Override
    public void onBackClick() {
        // With no folder open, back leaves the screen as usual; otherwise it closes only the top
        // folder, so nested folders unwind one level per press.
        if (folders.isEmpty()) {
            super.onBackClick();
        } else {
            folders.pop();
            render();
        }
    }

    @Override
    public void onBackPressed() {
        // Routed through onBackClick so the device back key also unwinds folders instead of
        // closing the screen.
        onBackClick();
    }

    @Override
    public void onDestroy() {
        // A recording still running when the screen closes is released here, without the stop that
        // toggleSpeexRecord would do.
        if (speexRecorder != null) {
            speexRecorder.release();
        }
        super.onDestroy();
    }

    private void render() {
        // peek returns null on an empty stack, which selects the table list and the default title.
        FolderDebugItem folder = folders.peek();
        getTopBar().setButton(2, 0, folder == null ? "调试选项" : folder.getTitle());
        // The list is cleared and rebuilt from scratch on every render, so switch states and
        // titles are read again each time.
        list.removeAllViews();
        if (folder != null) {
            addItems(folder.getItems());
            return;
        }
        for (DebugTable table : tables) {
            TextView header = new TextView(this);
            header.setText(table.getTitle());
            // Headers use size 13, which addRow turns into a 32 dp minimum height and gray text;
            // item rows use 15, which gives 48 dp and black text.
            addRow(header, 13);
            addItems(table.getItems());
        }
    }

    private void addItems(DebugItem[] items) {
        for (DebugItem item : items) {
            // Rows are told apart by type: switches, folders, and everything else cast to
            // ClickDebugItem, so an item must be one of these three kinds.
            if (item instanceof SwitchDebugItem) {
                SwitchDebugItem switchItem = (SwitchDebugItem) item;
                Switch row = new Switch(this);
                row.setText(item.getTitle());
                row.setChecked(switchItem.isChecked());
                // The initial state is set before the listener is attached, so showing it does not
                // call back into the item.
                row.setOnCheckedChangeListener((view, checked) -> switchItem.setChecked(this, checked));
                addRow(row, 15);
            } else if (item instanceof FolderDebugItem) {
                TextView row = new TextView(this);
                row.setText(item.getTitle() + "  ›");
                row.setOnClickListener(view -> {
                    // Pushing and then re-rendering replaces the whole list with this folder's
                    // items and puts the folder's title in the top bar.
                    folders.push((FolderDebugItem) item);
                    render();
                });
                addRow(row, 15);
            } else {
                ClickDebugItem clickItem = (ClickDebugItem) item;
                TextView row = new TextView(this);
                row.setText(item.getTitle());
                int size = AndroidUtil.dip2px(24);
                // setCompoundDrawables draws only drawables that already have bounds, so each
                // non-null icon is first sized to a 24 dp square; null icons are skipped.
                for (Drawable icon : new Drawable[]{clickItem.getIcon(), clickItem.getEndIcon()}) {
                    if (icon != null) {
                        icon.setBounds(0, 0, size, size);
                    }
                }
                row.setCompoundDrawables(clickItem.getIcon(), null, clickItem.getEndIcon(), null);
                row.setOnClickListener(view -> clickItem.onClick(this));
                addRow(row, 15);
            }
        }
    }

    private void addRow(TextView row, int textSize) {
        int padding = AndroidUtil.dip2px(16);
        // Vertical padding is half the horizontal one: 16 dp at the sides and 8 dp above and
        // below.
        row.setPadding(padding, padding / 2, padding, padding / 2);
        row.setMinHeight(AndroidUtil.dip2px(textSize > 13 ? 48 : 32));
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setTextSize(textSize);
        row.setTextColor(getColor(textSize > 13 ? R.color.common_text_black : R.color.common_text_gray));
        list.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * A row that shows a piece of information in DebugInfoActivity, read when it is tapped.
     */
    static class InfoItem extends ClickDebugItem {
        private final Supplier<String> info;

        InfoItem(String title, Supplier<String> info) {
            super(title);
            this.info = info;
        }

        @Override
        public void onClick(Activity activity) {
            // The supplier runs on each tap, so repeated taps show current values.
            DebugInfoActivity.start(activity, info.get());
        }
    }

    /**
     * A row that flips a feature flag.
     */
    static class FlagItem extends SwitchDebugItem {
        private final FeatureFlags.Flag flag;

        FlagItem(String title, FeatureFlags.Flag flag) {
            // The switch starts from the flag's value at the time the row is built, and writes
            // back only through onSwitchChange.
            super(title, flag.get());
            this.flag = flag;
        }

        @Override
        public void onSwitchChange(Activity activity, boolean state) {
            flag.set(state);
        }
    }

    /**
     * A table of the rows it is given.
     */
    static class ItemTable extends DebugTable {
        private final DebugItem[] items;

        ItemTable(String title, DebugItem... items) {
            super(title);
            this.items = items;
        }

        @Override
        public DebugItem[] getItems() {
            // Returns the same array on every call, so these rows are the ones built once in
            // initData.
            return items;
        }
    }

    static DebugItem createFlagItem(DebugFlagSettingActivity2 activity, String title, FeatureFlags.Flag flag) {
        return new FlagItem(title, flag);
    }

    static DebugItem[] buildFolderItems(DebugFlagSettingActivity2 activity, DebugItem item) {
        return new DebugItem[]{item};
    }

    private DebugItem[] createAppItems() {
        Drawable icon = getDrawable(android.R.drawable.sym_def_app_icon);
        // The first app is marked installed and the second is not, so AppLaunchItem launches one
        // from its preinstall info and obtains the other by username and appid.
        AppItem bundled = new AppItem(new IAppBrandLauncher.AppInfo("debug_bundled@app", "debug_bundled", 0),
                "pages/index/index", true);
        AppItem trial = new AppItem(new IAppBrandLauncher.AppInfo("debug_trial@app", "debug_trial", 2),
                "pages/index/index", false);
        return new DebugItem[]{new AppLaunchItem(this, "预置调试小程序", icon, null, bundled),
                new AppLaunchItem(this, "调试小程序(体验版)", icon, null, trial)};
    }

    void restartSdk() {
        // NEW_TASK together with CLEAR_TASK ends the current task, this screen included, and makes
        // WwMainActivity its new root.
        startActivity(new Intent(this, WwMainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    void runDebugAction() {
        // Registered click items run one after another in the registry's order, and each receives
        // this activity.
        for (ClickDebugItem item : DebugItemRegistry.INSTANCE.getClickItems()) {
            item.onClick(this);
        }
    }

    // Android records no speex: the test recording is AMR, kept in one file.
    private File speexFile() {
        // A fixed path in the app's files directory, so a new recording replaces the last one and
        // playSpeex plays whatever was recorded last.
        return new File(getFilesDir(), "speex_record.amr");
    }

    void toggleSpeexRecord() {
        MediaRecorder recorder = speexRecorder;
        // The field is cleared before anything can fail and set again only after start succeeds,
        // so a failed start or stop leaves the screen in the not-recording state.
        speexRecorder = null;
        try {
            if (recorder != null) {
                // A call made while recording stops and releases the running recorder and ends
                // there, which makes this method a toggle.
                recorder.stop();
                recorder.release();
                return;
            }
            recorder = new MediaRecorder();
            // MediaRecorder needs this order: source, then output format, then encoder and output
            // file, then prepare and start. A call out of order throws, and the catch below turns
            // that into a toast.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(speexFile().getPath());
            recorder.prepare();
            recorder.start();
            speexRecorder = recorder;
        } catch (Exception e) {
            // Whichever recorder was in hand is released, whether it failed to stop or failed to
            // start.
            recorder.release();
            ToastUtil.showText("录制失败: " + e.getMessage(), 0);
        }
    }

    void playSpeex() {
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(speexFile().getPath());
            // The player releases itself when playback ends; if the file is missing or unreadable,
            // the catch releases it and shows a toast instead.
            player.setOnCompletionListener(MediaPlayer::release);
            player.prepare();
            player.start();
        } catch (Exception e) {
            player.release();
            ToastUtil.showText("没有可播放的speex文件", 0);
        }
    }

    private String networkText() {
        return "网络: " + (NetworkUtil.isNetworkConnected() ? "已连接" : "未连接");
    }

    private String memoryText() {
        Runtime runtime = Runtime.getRuntime();
        // Used memory is total minus free heap, in whole KB by integer division: 64 MB total with
        // 16 MB free gives 67108864 - 16777216 = 50331648 bytes, shown as 49152 KB.
        return "内存: 已用 " + (runtime.totalMemory() - runtime.freeMemory()) / 1024 + " KB / 最大 "
                + runtime.maxMemory() / 1024 + " KB";
    }

    private String startupText() {
        // Milliseconds since the process started, with both sides taken from the elapsed-realtime
        // clock.
        return "进程已运行: " + (SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime()) + " ms";
    }

    private String accountText(boolean detail) {
        Profile profile = Application.getInstance().GetProfileManager().GetCurrentProfile();
        // With no current profile, only the not-logged-in text is returned, at either level of
        // detail.
        if (profile == null) {
            return "未登录";
        }
        String text = profile.getAccountName() + " (" + StringUtil.bytesToString(profile.getUserInfo().name) + ")";
        // The short form is the account name with the user's name in parentheses; the detailed
        // form adds vid, corpId, mobile and email on separate lines.
        return !detail ? text : text + "\nvid: " + profile.getVid() + "\ncorpId: " + profile.getCorpId()
                + "\n手机: " + StringUtil.bytesToString(profile.getUserInfo().mobile)
                + "\n邮箱: " + StringUtil.bytesToString(profile.getUserInfo().emailaddr);
    }

    DebugItem createAppInfoItem() {
        return new InfoItem("应用信息", () -> {
            try {
                return getPackageName() + "\n版本: " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                // If the package cannot be looked up, only its name is shown, without a version.
                return getPackageName();
            }
        });
    }

    DebugItem createDeviceInfoItem() {
        return new InfoItem("设备信息", () -> "型号: " + Application.getModel() + "\n系统: " + Application.getOs()
                + "\n设备: " + Application.getDevice() + "\n设备ID: " + Application.getDeviceId());
    }

    DebugItem createNetworkItem() {
        return new InfoItem("网络信息", this::networkText);
    }

    DebugItem createUserInfoItem() {
        return new InfoItem("用户信息", () -> accountText(true));
    }

    DebugItem createSpeexItem() {
        // Reports the fixed recording path and its length; File.length gives 0 when the file does
        // not exist.
        return new InfoItem("speex文件", () -> speexFile() + "\n大小: " + speexFile().length() + " B");
    }

    DebugItem createPullItem() {
        return new InfoItem("通讯录拉取", () -> "停止拉取通讯录: " + FeatureFlags.stopPullRecord.get());
    }

    DebugItem createPrivacyItem() {
        return new InfoItem("隐私权限调用日志状态", () -> "打开: " + FeatureFlags.privacyLog.get());
    }

    DebugItem createMonitorItem() {
        return new InfoItem("监控状态", () -> "卡顿监控: " + FeatureFlags.jankMonitor.get()
                + "\nui调试工具: " + FeatureFlags.uiDebugTool.get());
    }

    DebugItem createCrashItem() {
        // String concatenation prints null when no default handler is set.
        return new InfoItem("崩溃处理", () -> "未捕获异常处理: " + Thread.getDefaultUncaughtExceptionHandler());
    }

    DebugItem createTraceItem() {
        // The main thread's stack is taken while that thread is handling this tap, so it shows the
        // click path itself.
        return new InfoItem("主线程堆栈", () -> TextUtils.join("\n", getMainLooper().getThread().getStackTrace()));
    }

    DebugItem createMemoryItem() {
        return new InfoItem("内存", this::memoryText);
    }

    DebugItem createCpuItem() {
        return new InfoItem("CPU", () -> "核数: " + Runtime.getRuntime().availableProcessors()
                + "\nABI: " + TextUtils.join(", ", Build.SUPPORTED_ABIS));
    }

    DebugItem createFpsItem() {
        // Reports the display's nominal refresh rate, not a measured frame rate.
        return new InfoItem("帧率", () -> "屏幕刷新率: " + getWindowManager().getDefaultDisplay().getRefreshRate() + " Hz");
    }

    DebugItem createStartupItem() {
        return new InfoItem("启动", this::startupText);
    }

    DebugItem createCacheItem() {
        return new InfoItem("缓存", () -> "缓存目录: " + AppPaths.INSTANCE.getCacheDir()
                + "\n日志目录: " + FileUtil.getDirPath("src_log"));
    }

    DebugItem createNetItem() {
        return new InfoItem("网络", this::networkText);
    }

    DebugItem createWebItem() {
        return new InfoItem("Web", () -> "下载所有webview资源: " + FeatureFlags.webviewResDownload.get()
                + "\nH5 VConsole: " + FeatureFlags.vConsole.get());
    }

    DebugItem createSceneItem() {
        // Evaluated in this activity, so it always names this debug screen and its task.
        return new InfoItem("场景", () -> "当前页面: " + getLocalClassName() + "\n任务: " + getTaskId());
    }
}
