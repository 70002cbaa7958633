package com.tencent.wework.setting.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import com.tencent.qmui.widget.dialog.QMUIDialogMenuItemView;
import com.tencent.wework.common.controller.CommonWebViewActivity;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.enterprise.controller.EnterpriseAppInfoActivity;
import com.tencent.wework.setting.R;
import com.tencent.wework.setting.model.AppItemData;
import com.tencent.wework.setting.model.SettingEngine;
import com.tencent.wework.setting.views.CommonItemView;
import com.tencent.weworklocal.foundation.model.pb.GraySwtichKeys;
import com.tencent.weworklocal.foundation.model.pb.LocalJNI;

import unnamed.AccountInfoProvider;
import unnamed.AndroidUtil;
import unnamed.AppBuildConfig;
import unnamed.AppLog;
import unnamed.ColleagueFeedbackListener;
import unnamed.ErrorAction;
import unnamed.FileAssistantFeedbackListener;
import unnamed.IconLongClickListener;
import unnamed.MailFeedbackListener;
import unnamed.MenuDialogs;
import unnamed.RedPointState;
import unnamed.SuccessAction;
import unnamed.UpgradeCallback;
import unnamed.UpgradeManager;
import unnamed.VersionRepo;
import unnamed.ViewUtil;
import unnamed.WorkMailFeedbackListener;

/**
 * 关于 页面
 */
public class AboutRTXActivity extends SuperActivity implements View.OnClickListener, TopBarView.OnButtonClickedListener {

    private static final String TAG = "AboutRTXActivity";

    /**
     * Subscribed in initView and unsubscribed in onDestroy; onTPFEvent reacts to this one entry by
     * re-checking the server-compatibility warning.
     */
    private static final String[] TOPICS = {
            "topic_cloud_check_svr_not_compatible",
    };

    /**
     * Every holder field stays null until bindView runs, so each init and update method that
     * touches a view must come after it.
     */
    private ViewHolder holder = new ViewHolder();
    /**
     * Set only in initData and read by initVersionView, so initData must run before initView or
     * the version label gets null.
     */
    private String versionText = null;
    /**
     * Set in onCreate and cleared in onDestroy; accessActivity hands it to the listener classes,
     * which therefore get null outside that span.
     */
    private Activity mActivity = null;


    /**
     * A plain cache of looked-up views; the private constructor keeps creation inside the
     * enclosing activity.
     */
    static final class ViewHolder {
        ConfigurableTextView versionView = null;
        TopBarView topBarView = null;    // 顶部导航栏
        CommonItemView goGradeItem = null; // 去打分item
        CommonItemView spareItemView = null;   // 备用item
        CommonItemView systemNotificationItem = null;  // 系统通知item
        CommonItemView checkUpdateItem = null; //版本检查更新item
        CommonItemView feedbackItem = null;  // 反馈意见item
        CommonItemView updateLogItem = null; // 更新日志
        ImageView iconView = null;
        ConfigurableTextView spareTextView = null;       // 备用视图
        ConfigurableTextView svrVersionLowView;

        View betaSplitLine; //beta版分割线
        ConfigurableTextView betaView;//beta版字样
        ConfigurableTextView privatizationView;//是否私有化

        ConfigurableTextView chineseCopyrightView;//中文版权说明
        ConfigurableTextView englishCopyrightView;//英文版权说明

        private ViewHolder() {}
    }

    // Entry points used by the listener classes
    public static void accessUpdateVersionCheckItem(AboutRTXActivity activity) {
        activity.updateVersionCheckItem();
    }

    public static void accessSubscribeRx(AboutRTXActivity activity, Observable<String> observable) {
        activity.subscribeRx(observable);
    }

    public static void accessShowLoadingProgress(AboutRTXActivity activity) {
        activity.showLoadingProgress();
    }

    public static LocalJNI.ConversationKeyList accessBuildConversationKeyList(AboutRTXActivity activity) {
        return activity.buildConversationKeyList();
    }

    /**
     * Returns true only when loading actually started; false means feedback cannot be sent yet and
     * nothing was shown.
     */
    public static boolean accessLoadIfReady(AboutRTXActivity activity) {
        return activity.loadIfReady();
    }

    public static void accessShowWorkMailInvalidDialog(AboutRTXActivity activity) {
        activity.showWorkMailInvalidDialogInternal();
    }

    /**
     * Returns the stored field, which is null before onCreate and after onDestroy.
     */
    public static Activity accessActivity(AboutRTXActivity activity) {
        return activity.mActivity;
    }

    @Override
    public int getTopBarBackgroundColor() {
        return AndroidUtil.getColor(R.color.custom_color_topbar_default);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each pause sets the inherited mSuperSettingCanShowRedItem to just the feedback key, then
        // marks the about red point read.
        this.mSuperSettingCanShowRedItem = new String[]{"rp.setting.feedback"};
        markRedRead("rp.setting.about");
    }

    @Override
    public void initData(Context context, AttributeSet attributeSet) {
        super.initData(context, attributeSet);
        loadVersionInfo();
    }

    /**
     * Builds versionText from name, build number and ABI. For example, name 4.0.0 with buildNumber
     * 123 on arm64-v8a fills app_version with appName and "4.0.0(123)", then appends [64位].
     */
    private void loadVersionInfo() {
        String versionName = AndroidUtil.getVersionName();
        // A build number of 0 or below is left out, giving just the name.
        if (AndroidUtil.buildNumber > 0) {
            versionName = versionName + "(" + AndroidUtil.buildNumber + ")";
        }
        this.versionText = String.format(AndroidUtil.getString(R.string.app_version), AndroidUtil.appName, versionName);
        // Any ABI string other than exactly arm64-v8a gets the 32-bit suffix.
        if (AndroidUtil.cpuAbi.equals("arm64-v8a")) {
            this.versionText += "[64位]";
        } else {
            this.versionText += "[32位]";
        }
    }

    @Override
    public View initLayout(LayoutInflater layoutInflater) {
        // The layout is set directly and null is returned in place of an inflated view.
        setContentView(com.jsnx.wechat.R.layout.about_rtx_activity_layout);
        return null;
    }

    @Override
    public void bindView() {
        // Every lookup runs against the layout set in initLayout, so that must be in place first.
        holder.topBarView = this.findViewById(R.id.top_bar_view);
        holder.iconView = this.findViewById(com.jsnx.wechat.R.id.rtx_icon_view);
        holder.versionView = this.findViewById(com.jsnx.wechat.R.id.rtx_version_view);
        holder.goGradeItem = this.findViewById(com.jsnx.wechat.R.id.go_grade);
        holder.systemNotificationItem = this.findViewById(com.jsnx.wechat.R.id.system_notification);
        holder.checkUpdateItem = this.findViewById(com.jsnx.wechat.R.id.check_update);
        holder.updateLogItem = this.findViewById(com.jsnx.wechat.R.id.update_log);
        holder.feedbackItem = this.findViewById(com.jsnx.wechat.R.id.feedback);
        holder.betaSplitLine = this.findViewById(com.jsnx.wechat.R.id.rtx_beta_split_line);
        holder.betaView = this.findViewById(com.jsnx.wechat.R.id.rtx_beta_view);
        holder.privatizationView = this.findViewById(com.jsnx.wechat.R.id.rtx_privatization_deployment);
        holder.svrVersionLowView = this.findViewById(com.jsnx.wechat.R.id.rtx_svr_version_low);
        holder.chineseCopyrightView = this.findViewById(com.jsnx.wechat.R.id.chinese_copyright);
        holder.englishCopyrightView = this.findViewById(com.jsnx.wechat.R.id.english_copyright);
    }

    /**
     * Called only for beta builds; otherwise the split line and label keep whatever visibility the
     * layout gives them.
     */
    private void initBetaView() {
        ViewUtil.show(holder.betaSplitLine);
        ViewUtil.show(holder.betaView);
        holder.betaView.setText(AndroidUtil.getString(com.jsnx.wechat.R.string.beta));
    }

    @Override
    public void initView() {
        // Set-up order matters: the version label needs versionText from initData, and subscribing
        // last means a compatibility event only arrives once svrVersionLowView is set.
        this.initTopBarView();
        this.initVersionView();
        this.initItemView();
        if (AppBuildConfig.IS_BETA) {
            this.initBetaView();
        }
        this.initEnglishCopyright();
        updateSvrVersionLow();
        this.initPrivatizationView();
        this.initCopyrightView();
        AndroidUtil.getTopicCenter().subscribe(this, TOPICS);
    }

    @Override
    public void onTPFEvent(String topic, int arg1, int arg2, int arg3, Object data) {
        // The base class sees every topic; only the server-compatibility topic gets extra handling
        // here.
        super.onTPFEvent(topic, arg1, arg2, arg3, data);
        if (TextUtils.equals(topic, "topic_cloud_check_svr_not_compatible")) {
            updateSvrVersionLow();
        }
    }

    private void updateSvrVersionLow() {
        AppLog.i(TAG, "svr compatible:", UpgradeManager.isServerCompatible());
        // The warning is visible exactly when UpgradeManager reports the server incompatible.
        ViewUtil.setVisible(this.holder.svrVersionLowView, !UpgradeManager.isServerCompatible());
    }

    private void initPrivatizationView() {
        // The string is read through this context while the log also prints the app-resources
        // value, so both sources appear side by side in the log.
        String privatizationStr = AndroidUtil.getContextString(this, com.jsnx.wechat.R.string.about_custom_privatization_deployment);
        AppLog.i(TAG, "[关于界面隐藏文案] initPrivatizationView ", AndroidUtil.isCustomBuild, AndroidUtil.getAppResources().getString(com.jsnx.wechat.R.string.about_custom_privatization_deployment), privatizationStr);
        // Custom builds hide the label when the string is the literal "hide" and otherwise show
        // the custom string; other builds show the standard privatization text.
        if (AndroidUtil.isCustomBuild) {
            if ("hide".equals(privatizationStr)) {
                ViewUtil.hide(this.holder.privatizationView);
            } else {
                this.holder.privatizationView.setText(com.jsnx.wechat.R.string.about_custom_privatization_deployment);
            }
        } else {
            this.holder.privatizationView.setText(com.jsnx.wechat.R.string.privatization_deployment);
        }
    }

    private void initCopyrightView() {
        boolean hideCopyright = GraySwtichKeys.getHideCopyright();
        AppLog.i(TAG, "[关于界面版权说明隐藏] initCopyrightView ", hideCopyright);
        if (this.holder.chineseCopyrightView != null) {
            this.holder.chineseCopyrightView.setVisibility(hideCopyright ? View.INVISIBLE : View.VISIBLE);
        }
        if (this.holder.englishCopyrightView != null) {
            if (AndroidUtil.isCustomBuild) {
                this.holder.englishCopyrightView.setVisibility(View.INVISIBLE);
            } else {
                this.holder.englishCopyrightView.setVisibility(hideCopyright ? View.INVISIBLE : View.VISIBLE);
            }
        }
    }

    private void initEnglishCopyright() {
        if (AndroidUtil.isCustomBuild) {
            this.findViewById(com.jsnx.wechat.R.id.english_copyright).setVisibility(View.INVISIBLE);
            return;
        }
        TextView englishCopyrightView = this.findViewById(com.jsnx.wechat.R.id.english_copyright);
        // The current year from the device clock fills the year placeholder of english_copyright.
        Time time = new Time();
        time.setToNow();
        englishCopyrightView.setText(AndroidUtil.getString(R.string.english_copyright, Integer.valueOf(time.year)));
    }

    private void initTopBarView() {
        // Button 1 is the back icon, handled in onTopBarViewButtonClicked; button 2 carries the
        // title text built with appName.
        this.holder.topBarView.setButton(1, R.drawable.svg_topbar_icon_back, 0);
        this.holder.topBarView.setButton(2, 0, String.format(AndroidUtil.getString(R.string.about_rtx), AndroidUtil.appName));
        this.holder.topBarView.setOnButtonClickedListener(this);
    }

    private void initVersionView() {
        this.holder.versionView.setText(this.versionText);
        // Long presses on the icon go to an IconLongClickListener that holds this activity.
        this.holder.iconView.setOnLongClickListener(new IconLongClickListener(this));
    }

    @Override
    public void refreshRedPoint() {
        // Runs on every resume, so the update row and feedback red point pick up state changed
        // while the screen was away.
        updateVersionCheckItem();
        this.holder.feedbackItem.setRedPointVisible(
                SettingEngine.getInstance().isRedPointShown("rp.setting.feedback"));
    }

    private void initItemView() {
        // One shared arrow drawable is used for all rows.
        Drawable drawable = this.getResources().getDrawable(R.drawable.setting_next_normal);
        this.holder.goGradeItem.setContentInfo(AndroidUtil.getString(R.string.setting_go_grade));
        this.holder.goGradeItem.setTopDividerVisible(true);
        this.holder.goGradeItem.setButtonOne(drawable);
        this.holder.goGradeItem.setBottomDividerVisible(false);
        this.holder.goGradeItem.setOnClickListener(this);
        this.holder.systemNotificationItem.setContentInfo(AndroidUtil.getString(R.string.setting_sys_notice));
        this.holder.systemNotificationItem.setButtonOne(drawable);
        this.holder.systemNotificationItem.setBottomDividerVisible(false);
        this.holder.systemNotificationItem.setOnClickListener(this);
        this.holder.updateLogItem.setContentInfo(AndroidUtil.getString(R.string.setting_update_log));
        this.holder.updateLogItem.setButtonOne(drawable);
        this.holder.updateLogItem.setOnClickListener(this);
        this.holder.checkUpdateItem.setButtonOne(drawable);
        this.holder.checkUpdateItem.setOnClickListener(this);
        this.holder.checkUpdateItem.setBottomDividerType(1);
        this.holder.checkUpdateItem.setSplitLineVisible(false);
        // Sets the update row's title, trailing text and red point now; refreshRedPoint repeats
        // this on resume.
        updateVersionCheckItem();
        this.holder.feedbackItem.setBlackTitleWithIcon(AndroidUtil.getString(R.string.setting_feed_back), com.jsnx.wechat.R.drawable.about_send_log_icon);
        this.holder.feedbackItem.setRightIconDrawable(drawable);
        this.holder.feedbackItem.setSplitLineVisible(false);
        // Published builds without SHOW_FEEDBACK collapse the feedback row and give it no
        // listener, so onClick never receives it; all other builds keep it clickable.
        if (!AppBuildConfig.SHOW_FEEDBACK && AppBuildConfig.IS_PUBLISH) {
            ViewUtil.collapse(this.holder.feedbackItem);
        } else {
            this.holder.feedbackItem.setOnClickListener(this);
        }
        // The protocol and privacy rows are looked up directly and not kept in the holder.
        findViewById(com.jsnx.wechat.R.id.app_protocol).setOnClickListener(this);
        findViewById(com.jsnx.wechat.R.id.privacy_license).setOnClickListener(this);
    }

    private void updateVersionCheckItem() {
        // Title, trailing text and red point all follow UpgradeManager's current state. For
        // example, needUpgrade true with name 5.0 shows version_update and "5.0"; false shows the
        // check-update title with empty trailing text.
        boolean needUpgrade = UpgradeManager.needUpgrade();
        String newVersionName = UpgradeManager.getNewVersionName();
        AppLog.log(Log.INFO, TAG, "updateVersionCheckItem, needUpgrade: " + needUpgrade + ", newVersionName: " + newVersionName);
        if (needUpgrade) {
            this.holder.checkUpdateItem.setBlackTitleWithIcon(AndroidUtil.getString(R.string.version_update), com.jsnx.wechat.R.drawable.about_update_icon);
            this.holder.checkUpdateItem.setButtonTwo(newVersionName);
        } else {
            this.holder.checkUpdateItem.setBlackTitleWithIcon(AndroidUtil.getString(R.string.setting_check_update_2), com.jsnx.wechat.R.drawable.about_update_icon);
            this.holder.checkUpdateItem.setButtonTwo("");
        }
        this.holder.checkUpdateItem.setRedPointVisible(
                RedPointState.CHECK_UPDATE.get().booleanValue());
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Stored before super.onCreate so the reference is already set for anything the base
        // onCreate triggers.
        mActivity = this;
        super.onCreate(bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshRedPoint();
    }

    private void doBackClicked() {
        finish();
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int buttonId) {
        // Only button 1, the back button, is handled; other buttons are ignored.
        if (buttonId == 1) {
            doBackClicked();
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; every branch returns at once and unknown ids do
        // nothing.
        switch (view.getId()) {
            case com.jsnx.wechat.R.id.app_protocol:
                showLoginNotice();
                return;
            case com.jsnx.wechat.R.id.check_update:
                onCheckUpdateClicked();
                return;
            case com.jsnx.wechat.R.id.feedback:
                showFeedbackDialog();
                // The feedback red point is cleared as soon as the dialog opens, whether or not an
                // option is then picked.
                SettingEngine.getInstance().clearRedPoint("rp.setting.feedback");
                return;
            case com.jsnx.wechat.R.id.function_introduction:
                // The address carries platform, current version name and source screen as query
                // parameters and passes through AndroidUtil.processUrl before opening.
                String url = AndroidUtil.processUrl("http://app.example/wework_admin/new_intro" + "?plat=android" + "&version=" + AndroidUtil.getVersionName() + "&from=about");
                AppLog.i("AboutRTXActivity:jdoe", "onClick [DA] 功能介绍url: " + url);
                CommonWebViewActivity.openUrl(getString(R.string.setting_func_intro), url);
                return;
            case com.jsnx.wechat.R.id.privacy_license:
                showPrivacyLicense();
                return;
            default:
                return;
        }
    }

    private void showLoginNotice() {
        CommonWebViewActivity.openDocument(AndroidUtil.getString(R.string.login_notice_content), AndroidUtil.getAppProtocolUrl());
    }

    private void showPrivacyLicense() {
        CommonWebViewActivity.openDocument(AndroidUtil.getString(com.jsnx.wechat.R.string.setting_app_privacy_text), AndroidUtil.getPrivacyLicenseUrl());
    }

    private void onCheckUpdateClicked() {
        // The red point is cleared both on screen and in RedPointState before the check, so
        // updateVersionCheckItem won't show it again unless the state is set back.
        this.holder.checkUpdateItem.setRedPointVisible(false);
        RedPointState.CHECK_UPDATE.set(false);
        // The callback holds this activity and can reach it through the static access methods.
        UpgradeManager.checkUpgrade(true, new UpgradeCallback(this));

    }

    private void showFeedbackDialog() {
        // The colleague option is always added, the file-assistant option only when a profile
        // exists, and the mail option only under the check below. Each option's listener receives
        // this activity.
        MenuDialogs.Builder builder = new MenuDialogs.Builder(this);
        builder.setTitle(R.string.send_feed_back);
        //反馈给同事
        QMUIDialogMenuItemView.TextItemView textItemView = new QMUIDialogMenuItemView.TextItemView(this, this.getString(R.string.send_feed_back_to_colleague));
        textItemView.setId(com.jsnx.wechat.R.id.feedback_colleague_btn);
        builder.addItem(textItemView, new ColleagueFeedbackListener(this));
        if (AccountInfoProvider.isProfileExist()) {
            //反馈给文件助手
            textItemView = new QMUIDialogMenuItemView.TextItemView(this, this.getString(R.string.send_feed_back_to_file_assistant));
            textItemView.setId(com.jsnx.wechat.R.id.feedback_file_assistant_btn);
            builder.addItem(textItemView, new FileAssistantFeedbackListener(this));
        }
        // 工作邮箱反馈
        AppItemData data = EnterpriseAppInfoActivity.getAppItemData(10004L);
        // A null lookup result or a closed app leaves the mail option out.
        if (data != null && data.isOpen) {
            textItemView = new QMUIDialogMenuItemView.TextItemView(this, this.getString(R.string.send_feed_back_to_mail));
            textItemView.setId(com.jsnx.wechat.R.id.feedback_mail_btn);
            builder.addItem(textItemView, new MailFeedbackListener(this));
        }
        builder.create().show();
    }

    private void showWorkMailInvalidDialogInternal() {
        // A one-item menu reached through accessShowWorkMailInvalidDialog; its listener also gets
        // this activity.
        MenuDialogs.Builder builder = new MenuDialogs.Builder(this);
        builder.setTitle(R.string.send_feed_back_work_mail_invalid);
        //反馈给工作邮箱
        QMUIDialogMenuItemView.TextItemView textItemView = new QMUIDialogMenuItemView.TextItemView(this, this.getString(R.string.send_feed_back_to_work_mail));
        textItemView.setId(com.jsnx.wechat.R.id.feedback_work_mail_btn);
        builder.addItem(textItemView, new WorkMailFeedbackListener(this)).create().show();
    }

    @NonNull
    private LocalJNI.ConversationKeyList buildConversationKeyList() {
        // Builds a list with exactly one conversation key, of type 4 and remote id 10006;
        // listeners obtain it through accessBuildConversationKeyList.
        LocalJNI.ConversationKeyList conversationKeyList = new LocalJNI.ConversationKeyList();
        conversationKeyList.converationKeyList = new LocalJNI.ConversationKey[1];
        LocalJNI.ConversationKey conversationKey = new LocalJNI.ConversationKey();
        conversationKey.type = 4;
        conversationKey.remoteId = 10006L;
        conversationKeyList.converationKeyList[0] = conversationKey;
        return conversationKeyList;
    }

    private void subscribeRx(Observable<String> observable) {
        // Results and errors are handed over on the Android main thread, so SuccessAction and
        // ErrorAction run where views may be touched.
        observable.observeOn(AndroidSchedulers.mainThread()).subscribe(new SuccessAction(this), new ErrorAction(this));
    }

    @Override
    public void onDestroy() {
        // The reference is cleared and the topic dropped before base teardown, so no compatibility
        // event reaches the views after this point.
        mActivity = null;
        AndroidUtil.getTopicCenter().unsubscribe(TOPICS, this);
        super.onDestroy();
    }

    private boolean loadIfReady() {
        // Loading starts only when AccountInfoProvider allows feedback: first the progress
        // message, then VersionRepo.fetch routed through subscribeRx.
        if (AccountInfoProvider.canSendFeedback()) {
            showLoadingProgress();
            subscribeRx(VersionRepo.fetch());
            return true;
        }
        return false;
    }


    private void showLoadingProgress() {
        showProgress(getString(R.string.send_feed_back_loading_text));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 with RESULT_OK retries the load; whether it started is not checked here.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            loadIfReady();
        }
    }

}
