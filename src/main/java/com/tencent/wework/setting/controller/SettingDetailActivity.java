/*
 * Builds the settings detail screen: a column of item rows that open further settings, help,
 * account or enterprise screens, plus an exit flow built from chained dialogs. Setup runs through
 * the inherited lifecycle hooks. initData reads preferences and the login user, initLayout sets
 * the layout, bindView looks up every row, and initView sets their text, icons and visibility, so
 * rows must be bound before initView uses them. Red points come from SettingEngine and
 * RedPointState. refreshRedPoint reads them on each resume, and click handlers clear the matching
 * key. A login-server change returned from the login-setting screen logs the user out and opens a
 * login page.
 */
package com.tencent.wework.setting.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.wework.common.controller.CommonWebViewActivity;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.floatwindow.FloatWindowUtils;
import com.tencent.wework.common.web.JsWebActivity;
import com.tencent.wework.enterprisemgr.controller.EnterpriseListActivity;
import com.tencent.wework.enterprisemgr.controller.EnterpriseListMgrFragment;
import com.tencent.wework.enterprisemgr.model.EnterpriseEntity;
import com.tencent.wework.enterprisemgr.model.EnterpriseService;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.login.controller.LoginBeginningActivity;
import com.tencent.wework.login.controller.LoginConfigActivity;
import com.tencent.wework.login.controller.LoginWxAuthActivity;
import com.tencent.wework.msg.controller.MessageListActivity;
import com.tencent.wework.setting.R;
import com.tencent.wework.setting.controller.debug.DebugFlagSettingActivity2;
import com.tencent.wework.setting.model.SettingEngine;
import com.tencent.wework.setting.views.CommonItemView;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.MessageEncryptUtil;
import com.tencent.weworklocal.foundation.logic.Profile;
import com.tencent.weworklocal.foundation.model.User;
import com.tencent.weworklocal.foundation.utils.CloudServiceUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.ReportCenter;
import unnamed.AppBuildConfig;
import unnamed.ConfigFactory;
import unnamed.DialogUtil;
import unnamed.EnvUtil;
import unnamed.ViewUtil;
import unnamed.AppLog;
import unnamed.RedPointState;
import unnamed.DebugFlagState;
import unnamed.AndroidUtil;
import unnamed.UserInfo2;
import unnamed.PrivacyManager;
import unnamed.ExitOptionListener;
import unnamed.ExitConfirmListener;
import unnamed.AppOffConfirmListener;
import unnamed.PrivacyClickListener;
import unnamed.SwitchAccountTipListener;
import unnamed.CorpInfoHelper;
import unnamed.AccountInfoProvider;

/**
 * Serves as the click listener for most rows and the exit button, dispatching on view id in
 * onClick. It is also the top bar listener, where only button 1 (back) is handled.
 */
public class SettingDetailActivity extends SuperActivity implements View.OnClickListener, TopBarView.OnButtonClickedListener, UserInfo2.UserInfoCallback {
    private static final String TAG = "SettingDetailActivity";

    private Context mContext;
    /**
     * Login user info, replaced whenever onUserInfoUpdate delivers a newer copy.
     */
    private UserInfo2 mUserInfo;

    /**
     * Cached English-name-mode flag. It is read from SettingEngine in initData, used as the
     * switch's initial state, and flipped and written back on each click of the name row.
     */
    private boolean engNameMode;
    private CommonItemView englishNameItem = null;
    private CommonItemView privacyItem = null;
    private TextView exitButton = null;
    private CommonItemView myEnterpriseItem = null;
    private CommonItemView aboutItem = null, newerNoticeItem = null, accountNoticeItem = null, contactProductItem = null, loginServerItem = null, debugFlagItem = null;
    private CommonItemView helpCenterItem = null;
    private CommonItemView helpAndFeedbackItem;
    private CommonItemView generalItem = null;
    private CommonItemView thirdPartAuthItem;
    private CommonItemView manageEnterpriseItem;
    private CommonItemView switchAccountItem;
    private CommonItemView informationAuthorityItem;

    private TopBarView mTopBarView;

    /**
     * Keys handed to the inherited mSuperSettingCanShowRedItem at the end of initData.
     */
    protected String[] redPointKeys = new String[] {
        "rp.setting.account",
        "rp.setting.notify",
        "rp.setting.font",
        "rp.setting.bg",
        "rp.setting.help",
        "rp.setting.feedback",
        "rp.setting.about",
    };
    private View debugFlagDivider;
    private View switchAccountDivider;

    /**
     * Leaving the screen marks the parent "rp.setting" key read, so its red point clears even if
     * no row was opened.
     */
    @Override
    public void onPause() {
        super.onPause();
        // 离开就默认读了
        markRedRead("rp.setting");
    }

    /**
     * Button 1 is the back icon, handled in onTopBarViewButtonClicked; button 2 shows the title
     * text with no icon.
     */
    private void initTopBarView() {
        mTopBarView.setButton(1, R.drawable.svg_topbar_icon_back, 0);
        mTopBarView.setButton(2, 0, R.string.back_to_setting_main);
        mTopBarView.setOnButtonClickedListener(this);
    }

    /**
     * Each row is null-checked because this can run before bindView has found it. Most rows read
     * one key from SettingEngine, while the about and switch-account rows read in-memory flags
     * from RedPointState.
     */
    @Override
    public void refreshRedPoint() {
        //  设置
        if (null != this.accountNoticeItem) {
            this.accountNoticeItem.setRedPointVisible(SettingEngine.getInstance().hasRedPoint("rp.setting.account"));
        }
        if (null != this.newerNoticeItem) {
            this.newerNoticeItem.setRedPointVisible(SettingEngine.getInstance().hasRedPoint("rp.setting.notify"));
        }
        if (null != this.helpCenterItem) {
            this.helpCenterItem.setRedPointVisible(SettingEngine.getInstance().hasRedPoint("rp.setting.help"));
        }
        if (null != this.aboutItem) {
            this.aboutItem.setRedPointVisible(RedPointState.aboutRedPoint.get());
        }
        if (null != this.generalItem) {
            this.generalItem.setRedPointVisible(SettingEngine.getInstance().hasRedPoint("rp.setting.common"));
        }
        // 侧边栏 我的企业 红点
        if (null != this.myEnterpriseItem) {
            // hasRedPointInTree lights the row for any red point under "rp.mycompany". The count
            // text is -1 when a per-account config flag, keyed by appending the account gid, is
            // set, and 0 otherwise.
            this.myEnterpriseItem.setRedPointVisible(SettingEngine.getInstance().hasRedPointInTree("rp.mycompany"));
            this.myEnterpriseItem.setRedCountText(
                    ConfigFactory.getBoolean("key_setting_my_corp_item_need_show_red" + AccountInfoProvider.getGid(), false) ? -1 : 0);
        }
        if (null != this.switchAccountItem) {
            this.switchAccountItem.setRedPointVisible(RedPointState.switchAccountRedPoint.get());
        }
    }

    /**
     * Configures rows already found by bindView; running it before bindView would hit null fields.
     * Each navigable row gets the same arrow drawable, its label and this activity as click
     * listener, and several rows are shown or hidden from feature flags.
     */
    private void initItemView() {
        Drawable detailBar = getResources().getDrawable(R.drawable.setting_next_normal);

        accountNoticeItem.setContentInfo(AndroidUtil.getString(R.string.setting_account_safety));
        accountNoticeItem.setButtonOne(detailBar);
        accountNoticeItem.setOnClickListener(this);

        newerNoticeItem.setContentInfo(AndroidUtil.getString(R.string.new_message_notice));
        newerNoticeItem.setButtonOne(detailBar);
        newerNoticeItem.setOnClickListener(this);
        newerNoticeItem.setDividerVisible(false);

        privacyItem.setContentInfo(AndroidUtil.getString(R.string.setting_privite));
        privacyItem.setButtonOne(detailBar);
        privacyItem.setOnClickListener(this);
        privacyItem.setDividerVisible(false);

        if (CorpInfoHelper.isPrivacyEnabled()) {
            ViewUtil.showView(privacyItem);
        } else {
            ViewUtil.hideView(privacyItem);
        }

        // Asks the current profile's settings to update from the server each time the screen is
        // built; this goes through Application's profile manager, so a current profile must exist
        // here.
        Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().UpdateFromServer();

        generalItem.setContentInfo(AndroidUtil.getString(R.string.common_general));
        generalItem.setButtonOne(detailBar);
        generalItem.setOnClickListener(this);
        generalItem.setDividers(true, true);

        // The third-party auth row is visible only when message encryption is enabled; otherwise
        // it is gone and gets no listener.
        if (MessageEncryptUtil.IsEncryptEnable()) {
            thirdPartAuthItem.setOnClickListener(this);
            thirdPartAuthItem.setVisibility(View.VISIBLE);
            thirdPartAuthItem.setButtonTwo(AndroidUtil.getString(R.string.third_part_auth_open));
            thirdPartAuthItem.setButtonTwo(R.drawable.icon_setting_encrypt_info, true);
        } else {
            thirdPartAuthItem.setVisibility(View.GONE);
        }

        helpCenterItem.setContentInfo(AndroidUtil.getString(R.string.setting_help_center));
        helpCenterItem.setButtonOne(detailBar);
        helpCenterItem.setOnClickListener(this);
        helpCenterItem.setDividerVisible(false);

        contactProductItem.setContentInfo(AndroidUtil.getString(R.string.conversation_menu_feedback));
        contactProductItem.setButtonOne(detailBar);
        contactProductItem.setOnClickListener(this);
        contactProductItem.setDividerVisible(false);

        if (AccountInfoProvider.isFeedbackDisabled()) {
            contactProductItem.setVisibility(View.GONE);
        } else {
            contactProductItem.setVisibility(View.VISIBLE);
        }

        helpAndFeedbackItem.setContentInfo(AndroidUtil.getString(R.string.help_and_feedback));
        helpAndFeedbackItem.setButtonOne(detailBar);
        helpAndFeedbackItem.setOnClickListener(this);

        // Help-and-feedback stays visible only for accounts with admin permission.
        if (!AndroidUtil.accountState.hasAdminPermission()) {
            ViewUtil.hideView(helpAndFeedbackItem);
        }

        aboutItem.setContentInfo(AndroidUtil.getString(R.string.about));
        aboutItem.setButtonOne(detailBar);
        aboutItem.setOnClickListener(this);

        debugFlagItem.setContentInfo(AndroidUtil.getString(R.string.debug_flag));
        debugFlagItem.setButtonOne(detailBar);
        debugFlagItem.setOnClickListener(this);
        // In custom account mode the row uses the change-account label. Otherwise the label
        // depends on the enterprise count: 2 enterprises give switch_account_multi, while 1 or 0
        // give switch_account_single.
        if (AndroidUtil.isCustomAccountMode) {
            switchAccountItem.setContentInfo(AndroidUtil.getString(R.string.login_change_account));
        } else {
            int size = EnterpriseService.getInstance().getMyEnterpriseList().size();
            int strId = size > 1 ? R.string.switch_account_multi : R.string.switch_account_single;
            switchAccountItem.setContentInfo(AndroidUtil.getString(strId));
        }
        switchAccountItem.setButtonOne(detailBar);
        switchAccountItem.setOnClickListener(this);
        // When there is a current enterprise, its short name shows on the right of the
        // switch-account row; with none, the right text is left unset.
        final EnterpriseEntity enterpriseEntity = CorpInfoHelper.getEnterpriseManager().getCurrentEnterpriseEntity();
        if (enterpriseEntity != null) {
            switchAccountItem.setRightText(enterpriseEntity.getCorpShortName());
        }

        switchAccountItem.setRedPointVisible(RedPointState.switchAccountRedPoint.get());
        if (switchAccountItem.getVisibility() == View.GONE) {
            switchAccountDivider.setVisibility(View.GONE);
        }

        exitButton.setOnClickListener(this);

        englishNameItem.setContentInfo(AndroidUtil.getString(R.string.setting_name_mode_english));
        englishNameItem.setAccessoryCheckable(true);
        // Passing this registers the activity as the accessory listener, and onClick's swich_name
        // case flips and saves the flag.
        englishNameItem.setAccessoryChecked(engNameMode, this);

        // When the login server is locked the row is hidden and gets no click listener.
        if (EnvUtil.isLoginServerLocked()) {
            loginServerItem.setVisibility(View.GONE);
        } else {
            loginServerItem.setContentInfo(AndroidUtil.getString(R.string.login_setting_server));
            loginServerItem.setOnClickListener(this);
        }

        manageEnterpriseItem.setButtonOne(detailBar);
        manageEnterpriseItem.setOnClickListener(this);

        if (AndroidUtil.isCustomAccountMode) {
            manageEnterpriseItem.setContentInfo(AndroidUtil.getString(R.string.switch_account_custom));
        }

        // Hides the switch-account row after the setup above, whatever account mode is active.
        switchAccountItem.setVisibility(View.GONE);

        loginServerItem.setContentInfo(AndroidUtil.getString(R.string.login_setting_server));
        exitButton.setText(AndroidUtil.getString(R.string.exit));

        // Info Auth Manage
        informationAuthorityItem.setOnClickListener(this);
        informationAuthorityItem.setButtonOne(detailBar);
        // Reserves 60dp, converted to pixels for the current density, on the right of the label.
        informationAuthorityItem.setContentInfoMarginRight(AndroidUtil.dip2px(60.0F));
        refreshMyEnterpriseItem();
    }

    /**
     * Counts only enterprises whose status is active, and a null or empty list counts as 0. With 2
     * or more active ones the row reads switch_enterprise, otherwise my_enterprise_str. The row is
     * hidden in local builds and shows the current corp short name.
     */
    private void refreshMyEnterpriseItem() {
        final List<EnterpriseEntity> enterpriseEntityList = EnterpriseService.getInstance().getMyEnterpriseList();
        int enterpriseCount = 0;
        if (enterpriseEntityList != null && enterpriseEntityList.size() > 0) {
            for (EnterpriseEntity enterpriseEntity : enterpriseEntityList) {
                if (enterpriseEntity.isActiveEntityStatus()) {
                    enterpriseCount++;
                }
            }
        }
        final int textId = enterpriseCount > 1 ? R.string.switch_enterprise : R.string.my_enterprise_str;
        myEnterpriseItem.setBlackTitle(AndroidUtil.getString(textId));
        myEnterpriseItem.setNextArrowVisible(true);
        myEnterpriseItem.setOnClickListener(this);
        ViewUtil.setVisible(myEnterpriseItem, !AppBuildConfig.isLocalVersion);
        myEnterpriseItem.setButtonTwo(CorpInfoHelper.getCurrentCorpShortName());
    }

    /**
     * Picks one of two help-center pages. When a profile exists and its corp id is anything but 1,
     * the first page opens; with no profile, or with id 1, the second opens.
     */
    private void openHelpCenter() {
        boolean isAdmin = false;
        if (AccountInfoProvider.isProfileExist()) {
            Profile profile = Application.getInstance().GetProfileManager().GetCurrentProfile();
            AppLog.d(TAG, "isEnterpriseAdmin corpInfo: ", profile.getCorpInfo().id);
            isAdmin = profile.getCorpInfo().id != 1 ? true : false;
        }

        String url = isAdmin ? "https://support.example/touch/scene_product.html?scene_id=kf1564"
                : "https://support.example/touch/scene_product.html?scene_id=kf1566";
        CommonWebViewActivity.open(AndroidUtil.getString(R.string.setting_help_center), url);
    }

    /**
     * Offers two choices in a list dialog. The icon array runs parallel to the labels, so index 0
     * is exit current account and index 1 is app off, and ExitOptionListener is given this
     * activity.
     */
    private void onExit() {
        List<String> lists = new ArrayList<String>();
        lists.add(AndroidUtil.getString(R.string.setting_exit_current_account));
        lists.add(AndroidUtil.getString(R.string.setting_app_off));
        int[] icons = new int[] { com.jsnx.wechat.R.drawable.account_exit, R.drawable.app_off };
        DialogUtil.showListDialog(mContext, null, lists, icons, new ExitOptionListener(this));
    }

    /**
     * Confirmation for leaving the current account; ExitConfirmListener receives this activity for
     * the follow-up step.
     */
    private void onExitCurrentAccount() {
        DialogUtil.showConfirmDialog(mContext, null, AndroidUtil.getString(R.string.setting_exit_dialog_title), null, 32767,
                AndroidUtil.getString(R.string.common_ok), AndroidUtil.getString(R.string.common_cancel), true,
                new ExitConfirmListener(this));
    }

    private void showAppOffDialog() {
        DialogUtil.showMessageDialog(mContext, null, AndroidUtil.getString(R.string.setting_app_off_title),
                AndroidUtil.getString(R.string.common_ok), AndroidUtil.getString(R.string.common_cancel),
                new AppOffConfirmListener(this));
    }

    private void doBackClicked() {
        finish();
    }

    /**
     * Fields are filled before super.initData runs, and the red point keys are assigned to the
     * inherited field after it.
     */
    @Override
    public void initData(Context context, AttributeSet attrs) {
        mContext = context;

        engNameMode = SettingEngine.getInstance().isEngNameMode();

        mUserInfo = AccountInfoProvider.getLoginUserInfo(this);

        super.initData(context, attrs);

        mSuperSettingCanShowRedItem = redPointKeys;
    }

    /**
     * Sets the content view directly and returns null, so this method hands the superclass no
     * separate root view.
     */
    @Override
    public View initLayout(LayoutInflater inflater) {
        setContentView(com.jsnx.wechat.R.layout.setting_detail_activity_layout);
        return null;
    }

    /**
     * Finds every row. The help center row is hidden at once, and debug-flag visibility is applied
     * only after both the row and its divider are bound.
     */
    @Override
    public void bindView() {
        super.bindView();

        mTopBarView = findViewById(R.id.top_bar_view);

        newerNoticeItem = findViewById(com.jsnx.wechat.R.id.setting_newer_notice);
        generalItem = findViewById(com.jsnx.wechat.R.id.setting_general);
        thirdPartAuthItem = findViewById(com.jsnx.wechat.R.id.third_part_auth);
        accountNoticeItem = findViewById(com.jsnx.wechat.R.id.setting_account_notice);
        aboutItem = findViewById(com.jsnx.wechat.R.id.setting_about_rtx);
        helpAndFeedbackItem = findViewById(com.jsnx.wechat.R.id.help_and_feedback);
        debugFlagItem = findViewById(com.jsnx.wechat.R.id.setting_debug_flag);
        debugFlagDivider = findViewById(com.jsnx.wechat.R.id.common_item_divider_above_debug_flag);
        helpCenterItem = findViewById(com.jsnx.wechat.R.id.setting_help_center);
        contactProductItem = findViewById(com.jsnx.wechat.R.id.setting_contact_product);
        privacyItem = findViewById(com.jsnx.wechat.R.id.setting_privite);
        englishNameItem = findViewById(com.jsnx.wechat.R.id.swich_name);
        switchAccountItem = findViewById(com.jsnx.wechat.R.id.switch_account);
        switchAccountDivider = findViewById(com.jsnx.wechat.R.id.common_item_divider_switch_account);
        exitButton = findViewById(com.jsnx.wechat.R.id.setting_exit);
        myEnterpriseItem = findViewById(com.jsnx.wechat.R.id.setting_my_enterprise);
        manageEnterpriseItem = findViewById(com.jsnx.wechat.R.id.setting_manage_enterprise);
        loginServerItem = findViewById(com.jsnx.wechat.R.id.setting_login);

        helpCenterItem.setVisibility(View.GONE);
        informationAuthorityItem = findViewById(com.jsnx.wechat.R.id.information_and_authority_manage);
        updateDebugFlagVisibility();
    }

    /**
     * Top bar and rows are configured after super.initView, using the views bound in bindView.
     */
    @Override
    public void initView() {
        super.initView();

        initTopBarView();
        this.initItemView();
    }

    /**
     * Re-reads red points and the debug flag on every resume, so changes made while away show on
     * return.
     */
    @Override
    public void onResume() {
        super.onResume();
        AndroidUtil.onActivityResumed(this);
        refreshRedPoint();
        updateDebugFlagVisibility();
    }

    /**
     * Dispatches by view id. Rows with a red point clear their key in SettingEngine; the
     * enterprise row does so before opening its screen and also removes the per-account config
     * flag read by refreshRedPoint.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.jsnx.wechat.R.id.setting_newer_notice: {
                startActivity(new Intent(SettingDetailActivity.this, NewNoticeActivity.class));

                SettingEngine.getInstance().clearRedPoint("rp.setting.notify");
                break;
            }

            case com.jsnx.wechat.R.id.setting_account_notice: {

                final Intent accountSettingIntent =
                        new Intent(this, AppBuildConfig.isLocalVersion ? SettingLocalAccountActivity.class : SettingAccountActivity.class);
                startActivity(accountSettingIntent);

                SettingEngine.getInstance().clearRedPoint("rp.setting.account");
                break;
            }

            // Clears both the in-memory flag and the visible point before opening the about
            // screen, so the point stays off on return.
            case com.jsnx.wechat.R.id.setting_about_rtx: {
                RedPointState.aboutRedPoint.set(false);
                aboutItem.setRedPointVisible(false);
                startActivity(new Intent(SettingDetailActivity.this, AboutRTXActivity.class));
                break;
            }

            case com.jsnx.wechat.R.id.setting_debug_flag: {
                startActivity(new Intent(SettingDetailActivity.this, DebugFlagSettingActivity2.class));
                break;
            }

            case com.jsnx.wechat.R.id.help_and_feedback: {
                JsWebActivity.open(AndroidUtil.appContext, "", "https://admin.example/wework_admin/help_feedback");
                break;
            }

            case com.jsnx.wechat.R.id.setting_help_center: {
                openHelpCenter();

                SettingEngine.getInstance().clearRedPoint("rp.setting.help");
                break;
            }

            case com.jsnx.wechat.R.id.setting_contact_product: {
                MessageListActivity.startFeedback();
                SettingEngine.getInstance().clearRedPoint("rp.setting.feedback");
                break;
            }

            case com.jsnx.wechat.R.id.swich_name: {
                engNameMode = !engNameMode;
                SettingEngine.getInstance().setEngNameMode(engNameMode);
                break;
            }

            case com.jsnx.wechat.R.id.setting_exit: {
                onExit();
                break;
            }

            case com.jsnx.wechat.R.id.setting_general: {
                GeneralSettingActivity.start(this);
                SettingEngine.getInstance().clearRedPoint("rp.setting.common");
                break;
            }

            case com.jsnx.wechat.R.id.third_part_auth: {
                startActivity(new Intent(this, SettingThirdPartAuthTipActivity.class));
                break;
            }

            case com.jsnx.wechat.R.id.setting_my_enterprise: {
                SettingEngine.getInstance().clearRedPoint("rp.mycompany");
                ConfigFactory.remove("key_setting_my_corp_item_need_show_red" + AccountInfoProvider.getGid());
                startActivity(new Intent(SettingDetailActivity.this, EnterpriseListActivity.class));

                break;
            }

            case com.jsnx.wechat.R.id.setting_manage_enterprise: {
                startActivity(EnterpriseListMgrFragment.obtainIntent(this));
                break;
            }

            // Runs the switch flow and then clears the in-memory red flag; the row's point is
            // redrawn on the next refreshRedPoint.
            case com.jsnx.wechat.R.id.switch_account: {
                onSwitchAccountClicked();
                RedPointState.switchAccountRedPoint.set(false);
                break;
            }

            // With the cloud service open, privacy settings are gated by an auth request with code
            // 0x3e8 and PrivacyClickListener; otherwise the private settings screen opens
            // directly.
            case com.jsnx.wechat.R.id.setting_privite: {
                if (CloudServiceUtil.isCouldServiceOpen()) {
                    PrivacyManager.getInstance().requestAuth(SettingDetailActivity.this, 0x3e8, new PrivacyClickListener(this));
                } else {
                    startActivity(SettingPrivateActivity.obtainIntent(this));
                }
                break;
            }

            // Opens login configuration for a result under request code 0x6c, the same code
            // onActivityResult checks.
            case com.jsnx.wechat.R.id.setting_login: {
                AndroidUtil.startActivityForResult(this, 0x6c, LoginConfigActivity.createIntent(this, true));
                break;
            }

            case com.jsnx.wechat.R.id.information_and_authority_manage: {
                InfoAndAuthorityManageFragment.start(this);
                break;
            }

            default:
                break;
        }
    }

    /**
     * Shows the account list when config enables it, otherwise a tip dialog; the switch event is
     * reported in both cases.
     */
    private void onSwitchAccountClicked() {
        if (ConfigFactory.isSwitchAccountListEnabled()) {
            AndroidUtil.startActivity(SwitchAccountListActivity.getIntent(this));
        } else {
            showSwitchAccountTips();
        }
        ReportCenter.instance.switchAccountEvent().report();
    }

    private void showSwitchAccountTips() {
        DialogUtil.showMessageDialog(this, AndroidUtil.getString(R.string.switch_account_title),
                AndroidUtil.getString(R.string.switch_account_tips), AndroidUtil.getString(R.string.common_I_know),
                null, new SwitchAccountTipListener(this));
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int id) {
        switch (id) {
            case 1: {
                doBackClicked();
                break;
            }

            default:
                break;
        }
    }

    @Override
    public void onUserInfoUpdate(User user, UserInfo2 userInfo) {
        mUserInfo = userInfo;
    }

    /**
     * Item and divider follow the same DebugFlagState flag: true shows both, and false removes
     * both from the layout.
     */
    private void updateDebugFlagVisibility() {
        debugFlagItem.setVisibility(DebugFlagState.debugFlagVisible.get() ? View.VISIBLE : View.GONE);
        debugFlagDivider.setVisibility(!DebugFlagState.debugFlagVisible.get() ? View.GONE : View.VISIBLE);
    }

    /**
     * Only a RESULT_OK for request 0x6c whose "extra_key_has_changed" extra is true triggers
     * logout. Any other code, a cancel, or a false or missing extra leaves the user signed in.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0x6c && resultCode == RESULT_OK) {
            if (data.getBooleanExtra("extra_key_has_changed", false)) {
                // 退出登录，重启到登录界面
                logOut();
                openLoginPage(this);
            }
        }
    }

    /**
     * Clears stored login state first, then runs the account logout only if the account still
     * reports logged in. It then dismisses all float windows and reports the logout event.
     */
    private void logOut() {
        AccountInfoProvider.clearLoginState(this);
        if (AndroidUtil.accountState.isLoggedIn()) {
            IAccount.get().doLogOut(this);
        }
        FloatWindowUtils.getInstance().dismissAll();
        ReportCenter.instance.logoutEvent().report();

    }

    /**
     * Static entry points that let code outside this class run the private exit step on a given
     * instance.
     */
    public static void exitCurrentAccountFrom(final SettingDetailActivity settingDetailActivity) {
        settingDetailActivity.onExitCurrentAccount();
    }

    /**
     * Same pattern for the private app-off dialog.
     */
    public static void showAppOffDialogFrom(final SettingDetailActivity settingDetailActivity) {
        settingDetailActivity.showAppOffDialog();
    }

    /**
     * useBeginningLogin picks LoginBeginningActivity; otherwise LoginWxAuthActivity opens with
     * false.
     */
    private void openLoginPage(Activity activity) {
        if (AppBuildConfig.useBeginningLogin()) {
            AndroidUtil.startActivity(LoginBeginningActivity.createIntent(activity));
        } else {
            AndroidUtil.startActivity(LoginWxAuthActivity.createIntent(activity, false));
        }
    }

    /**
     * Same pattern for the private logout steps.
     */
    public static void logOutFrom(final SettingDetailActivity settingDetailActivity) {
        settingDetailActivity.logOut();
    }
}
