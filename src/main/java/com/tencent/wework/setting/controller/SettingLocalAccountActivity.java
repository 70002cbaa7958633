/*
 * Shows the account and security settings screen, with rows for the account name, password, WeChat
 * binding, mobile number, gesture password, face enrollment and device management. initData loads
 * the login user info and the corp brief info, bindView looks up the rows, and initView fills them
 * and shows or hides each one according to login-mode support and feature switches. Clicks go
 * through onClick, which opens other screens, web pages or dialogs. Results with request codes 1
 * and 2 reload user and corp info and redraw the WeChat row, and code 3 continues the system
 * gesture-lock flow. onResume asks for fresh user info and, when face recognition is on, queries
 * the face record to relabel the face row.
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
import com.tencent.wework.common.web.JsWebActivity;
import com.tencent.wework.enterprise.attendance.controller.AttendanceFaceAddFragment;
import com.tencent.wework.enterprise.attendance.controller.AttendanceFaceDetailActivity;
import com.tencent.wework.enterprisemgr.model.EnterpriseService;
import com.tencent.wework.login.util.LoginModeUtil;
import com.tencent.wework.setting.R;
import com.tencent.wework.setting.model.SettingEngine;
import com.tencent.wework.setting.views.CommonItemView;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.AttendanceService;
import com.tencent.weworklocal.foundation.model.User;
import com.tencent.weworklocal.foundation.model.pb.Corpinfo;
import com.tencent.weworklocal.foundation.model.pb.GrandLogin;

import java.util.List;

import unnamed.AccountDataManager;
import unnamed.AccountInfoProvider;
import unnamed.AndroidUtil;
import unnamed.AppLog;
import unnamed.BindWeixinCallback;
import unnamed.CorpInfoHelper;
import unnamed.DialogUtil;
import unnamed.FaceAddCallback;
import unnamed.FeatureConfig;
import unnamed.GestureLockHelper;
import unnamed.GestureTextUtil;
import unnamed.JsUrlHelper;
import unnamed.LoginManager;
import unnamed.StringUtil;
import unnamed.TextUtil;
import unnamed.ToastUtil;
import unnamed.UrlUtil;
import unnamed.UserInfo2;
import unnamed.ViewUtil;

public class SettingLocalAccountActivity extends SuperActivity implements View.OnClickListener, TopBarView.OnButtonClickedListener, UserInfo2.UserInfoCallback {
    protected CommonItemView accountItemView;

    protected CommonItemView passwordItemView;

    protected CommonItemView wechatItemView;

    protected CommonItemView mobileItemView;
    protected TextView wechatTipsView;
    protected View wechatDividerView;

    //手势密码, 人脸, 设备管理
    protected CommonItemView gesturePasswordItemView;
    protected CommonItemView faceItemView;
    protected CommonItemView deviceItemView;
    private TopBarView mTopBarView;
    /**
     * 是否只有一种登录方式
     */
    private boolean onlyOneLoginType;
    /**
     * Set in initData, onUserInfoUpdate and onActivityResult; its mMobile fills the mobile row, so
     * it must be non-null by the time initItemView runs.
     */
    private UserInfo2 mUserInfo = null;
    /**
     * May be null; initItemView, onClick and updateView each check for null before reading the
     * binding state.
     */
    private GrandLogin.CorpBriefInfo corpBriefInfo;

    /**
     * Parsed from the face query result. Null or empty means no face is recorded, and onClick then
     * opens enrollment instead of the detail screen.
     */
    private String faceId;

    /**
     * Handed to mSuperSettingCanShowRedItem in initData; onPause marks a different key,
     * "rp.setting.account", as read.
     */
    protected String[] redPointKeys = {
            "rp.setting.mobile",
    };

    /**
     * Static setter that replaces the activity's corp brief info and returns the same value. It
     * does not redraw anything, so updateView must be called separately for the screen to show the
     * change.
     */
    public static GrandLogin.CorpBriefInfo setCorpBriefInfo(SettingLocalAccountActivity activity, GrandLogin.CorpBriefInfo corpBriefInfo) {
        activity.corpBriefInfo = corpBriefInfo;
        return corpBriefInfo;
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        this.mUserInfo = AccountInfoProvider.getLoginUserInfo(this);
        // Loaded here because initItemView reads corpBriefInfo to choose the WeChat row's label
        // and arrow.
        corpBriefInfo = Application.getInstance().GetProfileManager().GetCurrentProfile().GetCorpBriefInfo();
        mSuperSettingCanShowRedItem = redPointKeys;

        // The account list is refreshed only when the cache is empty, so an already populated
        // cache is reused as is.
        if (AccountDataManager.getInstance().getCachedList().size() == 0) {
            AccountDataManager.getInstance().refresh();
        }
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // The content view is set directly and null is returned; bindView then finds every row in
        // this layout by id.
        setContentView(com.jsnx.wechat.R.layout.setting_local_account_activity_layout);
        return null;
    }

    @Override
    public void onPause() {
        super.onPause();
        markRedRead("rp.setting.account");
    }

    @Override
    public void bindView() {
        super.bindView();

        this.mTopBarView = findViewById(R.id.top_bar_view);
        this.accountItemView = findViewById(com.jsnx.wechat.R.id.setting_local_account_account);

        this.passwordItemView = findViewById(com.jsnx.wechat.R.id.setting_local_account_password);
        this.wechatItemView = findViewById(com.jsnx.wechat.R.id.setting_local_account_wechat);
        this.mobileItemView = findViewById(com.jsnx.wechat.R.id.setting_local_account_mobile);
        this.wechatTipsView = findViewById(com.jsnx.wechat.R.id.account_local_account_wechat_tips);
        this.gesturePasswordItemView = findViewById(com.jsnx.wechat.R.id.setting_account_face_gesture_password);// 手势密码
        this.faceItemView = findViewById(com.jsnx.wechat.R.id.setting_account_face);        // 人脸
        this.deviceItemView = findViewById(com.jsnx.wechat.R.id.setting_account_device);
        this.wechatDividerView = findViewById(com.jsnx.wechat.R.id.common_item_divider_above_wechat);
    }

    @Override
    public void initView() {
        super.initView();
        initTopBarView();
        initItemView();

        // The device row's visibility is decided only here, because initItemView sets its text and
        // listener but never its visibility.
        if(SettingEngine.getInstance().isDeviceManagerEnabled()) {
            deviceItemView.setVisibility(View.VISIBLE);
        } else {
            deviceItemView.setVisibility(View.GONE);
        }
    }

    protected void initItemView() {
        List<LoginModeUtil.LoginType> loginTypeList = LoginModeUtil.getLoginTypes(LoginModeUtil.LoginType.TYPE_UNKNOWN);
        // True only when external login is supported and exactly one login type is reported. For
        // example, external supported with a one-element list hides the account, password and
        // mobile rows and the WeChat tips and divider; a two-element list shows them.
        onlyOneLoginType = LoginModeUtil.getExternalLoginMode().isSupport() && loginTypeList.size() == 1;

        Drawable nextIcon = getResources().getDrawable(R.drawable.setting_next_normal);

        accountItemView.setContentInfo(AndroidUtil.getString(R.string.setting_account));
        accountItemView.setButtonTwo(LoginManager.getAccountName());
        accountItemView.setVisibility(onlyOneLoginType ? View.GONE : View.VISIBLE);

        passwordItemView.setContentInfo(AndroidUtil.getString(R.string.login_password));
        passwordItemView.setButtonOne(nextIcon);
        passwordItemView.setButtonTwo(AndroidUtil.getString(R.string.login_password_modification));
        passwordItemView.setOnClickListener(this);
        passwordItemView.setVisibility(onlyOneLoginType ? View.GONE : View.VISIBLE);

        wechatItemView.setContentInfo(AndroidUtil.getString(R.string.setting_account_weixin));
        wechatItemView.setButtonOne(nextIcon);
        // When WeChat is bound, the nickname bytes are turned into text with the platform default
        // charset and the arrow is hidden. updateView handles this case differently and shows the
        // arrow when unbinding is enabled.
        if (corpBriefInfo != null && corpBriefInfo.isLocalBindWx) {
            wechatItemView.setButtonTwo(new String(corpBriefInfo.wxNickName));
            wechatItemView.setArrowVisible(false);
        } else {
            wechatItemView.setButtonTwo(AndroidUtil.getString(R.string.common_not_bind_str));
            wechatItemView.setArrowVisible(true);
        }
        wechatItemView.setOnClickListener(this);

        boolean wechatValid = LoginModeUtil.getWechatLoginMode().isSupport();
        // The WeChat row depends only on WeChat login support, so it stays visible in single-login
        // mode; the tips and divider need both conditions.
        ViewUtil.setVisible(wechatItemView, wechatValid);
        ViewUtil.setVisible(wechatTipsView, wechatValid && !onlyOneLoginType);
        ViewUtil.setVisible(wechatDividerView, wechatValid && !onlyOneLoginType);

        mobileItemView.setContentInfo(getString(R.string.common_mobile));
        mobileItemView.setButtonOne(nextIcon);
        mobileItemView.setButtonTwo(mUserInfo.mMobile);
        mobileItemView.setOnClickListener(this);
        ViewUtil.setVisible(mobileItemView, !onlyOneLoginType);

        gesturePasswordItemView.setContentInfo(GestureTextUtil.getTitle());
        gesturePasswordItemView.setButtonOne(nextIcon);
        gesturePasswordItemView.setOnClickListener(this);

        faceItemView.setContentInfo(AndroidUtil.getString(R.string.attendance_face_title));
        faceItemView.setButtonTwo(AndroidUtil.getString(R.string.attendance_face_not_recorded));
        faceItemView.setButtonOne(nextIcon);
        faceItemView.setOnClickListener(this);
        // The face row appears only when the login session enables face recognition and the
        // current corp info has bOpenFace set.
        ViewUtil.setVisible(faceItemView, AndroidUtil.loginSession.isFaceRecognitionEnabled() && CorpInfoHelper.getCurrentCorpInfo().bOpenFace);

        deviceItemView.setContentInfo(AndroidUtil.getString(R.string.setting_device_manager));
        // The device row takes its arrow through setRightIconDrawable, unlike the other rows,
        // which use setButtonOne.
        deviceItemView.setRightIconDrawable(nextIcon);
        deviceItemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.jsnx.wechat.R.id.setting_local_account_password: {
                startPasswordModify();
            }
            break;
            case com.jsnx.wechat.R.id.setting_local_account_wechat: {
                // Without corp info the binding state is unknown, so the click is only logged and
                // nothing opens.
                if (corpBriefInfo == null) {
                    AppLog.e("SettingAccountActivity", "onClick setting_local_account_wechat corpBriefInfo==null ");
                    return;
                }

                // An unbound account starts the bind flow with a BindWeixinCallback holding this
                // activity. A bound account opens the unbind screen only when that feature is
                // enabled; otherwise the click does nothing.
                if (!corpBriefInfo.isLocalBindWx) {
                    EnterpriseService.getInstance().localDoBindWeixin(SettingLocalAccountActivity.this, new BindWeixinCallback(this));
                } else {
                    if (FeatureConfig.isWechatUnbindEnabled()) {
                        startUnbindWeixin();
                    }
                }
            }
            break;
            case com.jsnx.wechat.R.id.setting_local_account_mobile: {
                startPhoneNumberModify();
            }
            break;
            case com.jsnx.wechat.R.id.setting_account_face_gesture_password: {
                //是否展示系统手势密码
                if (SettingEngine.getInstance().isSystemGestureLockEnabled()) {
                    startActivityForResult(
                            JsWebActivity.obtainIntent(
                                    SettingLocalAccountActivity.this,
                                    JsUrlHelper.getUrl("verify_lock"),
                                    false),
                            3);
                } else {
                    if (GestureLockHelper.isGesturePasswordSet()) {
                        startActivity(SettingGestureConfigActivity.obtainIntent());
                    } else {
                        startActivity(SettingGesturePwdActivity.obtainIntent(64));
                    }
                }

            }
            break;
            case com.jsnx.wechat.R.id.setting_account_face: {
                //人脸录入
                if (StringUtil.isEmpty(faceId)) {
                    startFaceAdd();
                } else {
                    // faceId is non-empty here, so the detail screen for the current vid and that
                    // face opens instead of enrollment.
                    AttendanceFaceDetailActivity.Companion.start(this, AccountInfoProvider.getVid(), faceId);
                }
            }
            break;
            case com.jsnx.wechat.R.id.setting_account_device: {
                DeviceListActivity.start(this);
            }
            break;
            default:
                break;
        }
    }

    private void startPhoneNumberModify() {
        Corpinfo.CorpConfig corpConfig = Application.getInstance().GetProfileManager().GetCurrentProfile().getCorpInfo();
        // If the current corp config's nonEditableId contains 6, a toast (duration argument 0)
        // says the mobile number can't be edited and no screen opens. A null config skips this
        // check.
        if (corpConfig != null && AndroidUtil.arrayContains(corpConfig.nonEditableId, 6)) {
            ToastUtil.showText(AndroidUtil.getString(R.string.setting_mine_info_unable_to_edit_for_manager_disable, AndroidUtil.getString(R.string.setting_mobile)), 0);
            return;
        }

        // A setting chooses between a confirmation screen (argument 2) and opening the local
        // modify screen directly; both are started through startActivitySafely.
        if(SettingEngine.getInstance().isPhoneModifyConfirmEnabled()) {
            AndroidUtil.startActivitySafely(this, PhoneNumberModifyConfirmActivity.obtainIntent(this, 2));
        } else {
            AndroidUtil.startActivitySafely(this, LocalPhoneNumberModifyActivity.obtainIntent(this));
        }
    }

    private void doBackClicked() {
        finish();
    }

    private void startUnbindWeixin() {
        // Request code 2 makes onActivityResult reload user and corp info and redraw the WeChat
        // row after unbinding.
        startActivityForResult(UnbindWXActivity.obtainIntent(this), 2);
    }

    /**
     * Redraws only the WeChat row, from the current corpBriefInfo; returns early, logging an
     * error, if that is null.
     */
    public void updateView() {
        if (corpBriefInfo == null) {
            AppLog.e("SettingAccountActivity", "updateView corpBriefInfo==null ");
            return;
        }

        if (corpBriefInfo.isLocalBindWx) {
            wechatItemView.setButtonTwo(new String(corpBriefInfo.wxNickName));
            if (FeatureConfig.isWechatUnbindEnabled()) {
                wechatItemView.setArrowVisible(true);
            } else {
                wechatItemView.setArrowVisible(false);
            }
        } else {
            wechatItemView.setButtonTwo(AndroidUtil.getString(R.string.common_not_bind_str));
            wechatItemView.setArrowVisible(true);
        }
    }

    @Override
    public void onUserInfoUpdate(User user, UserInfo2 userInfo) {
        AppLog.w("SettingAccountActivity", "update");
        this.mUserInfo = userInfo;
        // Corp info is reloaded from the current profile so the WeChat row reflects the latest
        // binding state.
        corpBriefInfo = Application.getInstance().GetProfileManager().GetCurrentProfile().GetCorpBriefInfo();
        updateView();
        // This runs even when updateView returned early on null corp info, so the mobile row still
        // gets the new number.
        mobileItemView.setButtonTwo(mUserInfo.mMobile);
    }

    @Override
    public void onResume() {
        super.onResume();
        AndroidUtil.refreshView(this.mTopBarView);
        AccountInfoProvider.refreshUserInfo(this, true);
        // Without face recognition no query is made, and faceId keeps whatever value it already
        // had.
        if (AndroidUtil.loginSession.isFaceRecognitionEnabled()) {
            queryFaceInfo();
        }
    }

    @Override
    public void refreshRedPoint() {
    }

    private void queryFaceInfo() {
        // Queries the face record for the single current vid in the current corp; the lambda
        // forwards both results to onFaceInfoLoaded.
        AttendanceService.getService().getUserFace(new long[]{AccountInfoProvider.getVid()}, AccountInfoProvider.getCorpId(), true, (errorCode, faceInfo) -> onFaceInfoLoaded(errorCode, faceInfo));
    }

    private void onFaceInfoLoaded(int errorCode, String faceInfo) {

        try {
            // Takes the first comma-separated part, then the text after its first colon: "a:b,c:d"
            // gives "b". A null string or a part without a colon throws, and that sets faceId to
            // null.
            faceId = faceInfo.split(",")[0].split(":")[1];
        } catch (Exception e) {
            faceId = null;
        }

        if (!StringUtil.isEmpty(faceId)) {
            faceItemView.setButtonTwo(AndroidUtil.getString(R.string.attendance_face_recorded));
        } else {
            faceItemView.setButtonTwo(AndroidUtil.getString(R.string.attendance_face_not_recorded));
        }
    }

    private void startFaceAdd() {
        // The enrollment screen gets the current vid and corp id, with a FaceAddCallback that
        // holds this activity.
        AttendanceFaceAddFragment.Companion.start(this, AccountInfoProvider.getVid(), AccountInfoProvider.getCorpId(), true, new FaceAddCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Codes 1 and 2 share one branch, which reloads user info and corp info and then
            // redraws the WeChat row.
            case 1:
            case 2: {
                this.mUserInfo = AccountInfoProvider.getLoginUserInfo(this);
                corpBriefInfo = Application.getInstance().GetProfileManager().GetCurrentProfile().GetCorpBriefInfo();
                updateView();
            }
            break;

            // Code 3 comes from the system gesture-lock verify page; config opens only on
            // RESULT_OK, so a cancelled verification leaves the screen as it is.
            case 3: {
                //系统手势密码
                if (resultCode == Activity.RESULT_OK) {
                    this.startActivity(SettingGestureConfigActivity.createIntent());
                }
            }
            break;

            default:
                break;
        }
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int buttonId) {
        // Button 1 is the back icon set up in initTopBarView, and it closes this screen.
        if (buttonId == 1) {
            doBackClicked();
        }
    }

    private void initTopBarView() {
        // Button 1 is the back icon and button 2 shows the title text; only button 1 is handled in
        // onTopBarViewButtonClicked.
        mTopBarView.setButton(1, R.drawable.svg_topbar_icon_back, 0);
        mTopBarView.setButton(2, 0, R.string.setting_account_safety);
        mTopBarView.setOnButtonClickedListener(this);
    }

    private void startPasswordModify() {
        // Without native support, the password-modify URL opens in a web view when it is set;
        // otherwise an alert shows the session's auth error message. Either way the method returns
        // here.
        if (!FeatureConfig.isNativePasswordModifySupported()) {
            String url = AndroidUtil.loginSession.getPasswordModifyUrl();
            if (!TextUtil.isEmpty(url)) {
                CommonWebViewActivity.start(getString(R.string.setting_detail_password_modification), UrlUtil.buildUrl(url));
            } else {
                String errorMsg = AndroidUtil.loginSession.getAuthErrMsg();
                DialogUtil.showAlert(this, this.getString(com.tencent.wework.setting.R.string.common_tips), errorMsg, AndroidUtil.getString(com.tencent.wework.setting.R.string.common_ok), null);
            }
            return;
        }

        // The native screen opens when auth type is not 1 and either external login is unsupported
        // or password login is supported. For example, auth type 1 always takes the web path, as
        // does auth type 0 with external supported and password login unsupported.
        if (AndroidUtil.loginSession.getAuthType() != 1 && (!LoginModeUtil.getExternalLoginMode().isSupport() || LoginModeUtil.getPasswordLoginMode().isSupport())) {
            PasswordModificationActivity.start(this);
        } else {
            String url = AndroidUtil.loginSession.getPasswordModifyUrl();
            if (!TextUtil.isEmpty(url)) {
                CommonWebViewActivity.start(getString(R.string.setting_detail_password_modification), UrlUtil.buildUrl(url));
            } else {
                String errorMsg = AndroidUtil.loginSession.getAuthErrMsg();
                DialogUtil.showAlert(this, this.getString(com.tencent.wework.setting.R.string.common_tips), errorMsg, AndroidUtil.getString(com.tencent.wework.setting.R.string.common_ok), null);
            }
        }
    }
}
