/*
 * Shows the login second-check screen in one of two states: a start state that offers
 * verification, and a fail state that shows an error message. It then routes the user on from
 * there. Callers build the launching Intent with one of the three create*Intent factories.
 * initData copies those extras into fields, and initView draws the screen from them. Tapping the
 * action button reaches startVerify, which picks between a phone input dialog, the bind-phone auth
 * screen and the mobile-choice screen. Login results arrive in handleOnLogin, which can switch the
 * screen to the fail state, move on to binding, or pass the error to the shared handler.
 */
package com.tencent.wework.login.controller;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.qmui.alpha.QMUIAlphaTextView;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.enterprisemgr.controller.LocalNormalEnterpriseInfoActivity;
import com.tencent.wework.enterprisemgr.model.EnterpriseService;
import com.tencent.wework.login.R;
import com.tencent.wework.login.util.LoginModeUtil;
import com.tencent.wework.setting.model.SettingEngine;
import com.tencent.weworklocal.foundation.model.pb.Common;
import com.tencent.weworklocal.server.EnterpriseServer;

import org.jetbrains.annotations.NotNull;

import unnamed.StringUtil;
import unnamed.ContactListUtils;
import unnamed.AndroidUtil;
import unnamed.ActionClickListener;
import unnamed.CorpInfoHelper;
import unnamed.AccountInfoProvider;

/**
 * 登录二次检测信息界面
 */
public class LoginSafeVerifyInfoActivity extends SuperWxAuthActivity implements TopBarView.OnButtonClickedListener {

    private String TAG = LoginSafeVerifyInfoActivity.class.getSimpleName();

    @BindView(R.id.topbar)
    TopBarView mTopbar;
    @BindView(com.jsnx.wechat.R.id.safe_veirfy_icon)
    ImageView mIconIv;
    @BindView(R.id.title)
    TextView mTitleTv;
    @BindView(R.id.desc)
    TextView mDescTv;
    @BindView(R.id.action_btn)
    ConfigurableTextView mActionBtn;
    @BindView(com.jsnx.wechat.R.id.apply_new_device)
    ConfigurableTextView mApplyDeviceTextView;
    @BindView(com.jsnx.wechat.R.id.apply_new_device_bottom_text)
    QMUIAlphaTextView mApplyNewDeviceBottomText;
    /**
     * Holds an ordinal of SafeVerifyType rather than the enum, because it travels as an int Intent
     * extra: 0 is TYPE_START and 1 is TYPE_FAIL.
     */
    private int mType = SafeVerifyType.TYPE_START.ordinal();
    public enum SafeVerifyType {
        TYPE_START,
        TYPE_FAIL;
    }

    public static final String TYPE_KEY = "extra_key_type";
    public static final String ERROR_MSG = "extra_key_error_msg";
    private String mInternationalCode;
    private String mMobile;
    private String mail;
    /**
     * Static, so the value outlives the instance: each initData overwrites it, and
     * createErrorIntent falls back to it when called with an empty name.
     */
    private static String mName;
    private boolean isAuth;
    /**
     * Server code from the launching Intent, 151 when absent; initView checks it against 152 and
     * buildBindParam turns it into a bind type.
     */
    private int serverCode;
    private String mPassword;

    public static final String IS_AUTH_KEY = "extra_key_is_auth";
    public static final String INTERNATIONAL_CODE_KEY = "extra_key_international_code";
    public static final String MOBILE_KEY = "extra_key_mobile";
    public static final String MAIL_KEY = "extra_key_mail";
    public static final String NAME_KEY = "extra_key_name";
    public static final String PASSWORD_KEY = "extra_key_psw";

    public static final String IS_SID_KEY = "extra_key_is_sid";
    public static final String SID_ACCOUNT_KEY = "extra_key_sid_account";
    public static final String SID_CORP_KEY = "extra_key_sid_corp";
    private boolean isSid;
    private String sidAccount;
    private String sidCorp;

    /**
     * These static accessors give code outside this class read access to the private SID fields
     * and the type, plus a way to run the private startVerify.
     */
    public static boolean isSidLogin(LoginSafeVerifyInfoActivity activity) {
        return activity.isSid;
    }

    public static String getSidAccount(LoginSafeVerifyInfoActivity activity) {
        return activity.sidAccount;
    }

    public static String getSidCorp(LoginSafeVerifyInfoActivity activity) {
        return activity.sidCorp;
    }

    public static int getVerifyType(LoginSafeVerifyInfoActivity activity) {
        return activity.mType;
    }

    public static void callStartVerify(LoginSafeVerifyInfoActivity activity) {
        activity.startVerify();
    }

    /**
     * 初始化相关数据
     * @param context 上下文
     * @param attrs 属性
     */
    @Override
    public void initData(Context context, AttributeSet attrs)
    {
        super.initData(context, attrs);
        // Each extra falls back to a default when absent: the type to TYPE_START, booleans to
        // false, strings to null. Only createVerifyIntent sets mobile, mail, server code and
        // password, so for error or SID launches those stay null and serverCode is 151.
        mType = getIntent().getIntExtra(TYPE_KEY, SafeVerifyType.TYPE_START.ordinal());
        isAuth = getIntent().getBooleanExtra(IS_AUTH_KEY, false);
        mInternationalCode = getIntent().getStringExtra(INTERNATIONAL_CODE_KEY);
        mMobile = getIntent().getStringExtra(MOBILE_KEY);
        mail = getIntent().getStringExtra(MAIL_KEY);
        // Writes the shared static name, so a later createErrorIntent with no name reuses this
        // one.
        mName = getIntent().getStringExtra(NAME_KEY);
        isSid = getIntent().getBooleanExtra(IS_SID_KEY, false);
        sidAccount = getIntent().getStringExtra(SID_ACCOUNT_KEY);
        sidCorp = getIntent().getStringExtra(SID_CORP_KEY);
        serverCode = getIntent().getIntExtra("extra_key_server_code", 151);
        mPassword = getIntent().getStringExtra(PASSWORD_KEY);
    }


    /**
     * 初始化相关控件
     */
    @Override
    public void initView() {
        super.initView();
        initTopBar();
        // With serverCode 152 and no bound mobile, the phone input dialog appears as soon as the
        // screen is drawn; the default 151 never triggers it.
        if (152 == serverCode && !AndroidUtil.accountManager.isMobileBound()) {
            showPhoneInputDialog(getString(R.string.login_phone_and_mail_unbind_tips));
        }
        // A SID launch always gets the start layout even if the type says fail, because isSid
        // short-circuits the type check here.
        if(mType == SafeVerifyType.TYPE_START.ordinal() || isSid) {
            mIconIv.setImageResource(com.jsnx.wechat.R.drawable.ic_safe_new_divice_verify);
            mTitleTv.setText(getString(R.string.login_safe_verify_new_device_title));
            mDescTv.setText(getString(R.string.login_safe_verify_start_tips));
        } else {
            String errorMsg = getIntent().getStringExtra(ERROR_MSG);
            mIconIv.setImageResource(com.jsnx.wechat.R.drawable.login_safe_warning_yellow);
            mTitleTv.setText(getString(R.string.login_safe_verify_title_unsafe));
            // A blank or missing error message falls back to the default forbid tip, and the
            // action button is hidden so the fail state offers no way to start verification.
            mDescTv.setText(StringUtil.isBlank(errorMsg)? getString(R.string.login_safe_verify_forbid_tips): errorMsg);
            mActionBtn.setVisibility(View.GONE);
        }

        // Set on every initView, so the redraw from handleOnLogin replaces the listener instead of
        // adding a second one.
        mActionBtn.setOnClickListener(new ActionClickListener(this));

        // The apply-for-new-device entry depends on this setting and on mType only, not isSid. The
        // start state shows the inline link, the fail state shows the bottom text, and with the
        // setting off both are hidden.
        if (SettingEngine.getInstance().isDeviceVerifyEnabled()) {
            if (mType == SafeVerifyType.TYPE_START.ordinal()) {
                mApplyDeviceTextView.setVisibility(View.VISIBLE);
                mApplyNewDeviceBottomText.setVisibility(View.GONE);
            } else {
                mApplyDeviceTextView.setVisibility(View.GONE);
                mApplyNewDeviceBottomText.setVisibility(View.VISIBLE);
            }
        } else {
            mApplyDeviceTextView.setVisibility(View.GONE);
            mApplyNewDeviceBottomText.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean handleOnLogin(int errCode, int appDataCode, int localDataCode, String stStatisticInfo, final Common.UserInfo info) {
        // A locked account turns this screen into the fail state in place: login info is cleared
        // and initView runs again to redraw icon, title, text and buttons for TYPE_FAIL. The
        // description then shows the ERROR_MSG extra if present, otherwise the default forbid tip.
        if(EnterpriseServer.ERR_ACCOUNT_LOCKED == errCode) {
            mType = SafeVerifyType.TYPE_FAIL.ordinal();
            AndroidUtil.clearLoginInfo(this);
            initView();
            return true;
        }
        // Success means errCode and appDataCode are both 0; NEED_BIND_MOBILE is handled the same
        // way so the user still proceeds to binding.
        if((0 == errCode && 0 == appDataCode)
        || EnterpriseServer.NEED_BIND_MOBILE == errCode) {
            if(isSupportWw240BAuthIDCode()) {
                // When the feature check passes, only a real success (errCode 0) opens the
                // enterprise info screen; NEED_BIND_MOBILE still falls through to binding.
                if(0 == errCode) {
                    LocalNormalEnterpriseInfoActivity.start(this, 0);
                    return true;
                }
            }
            // 验证登录成功，跳转至绑定界面
            onLoginSafeVerifyAuthUserIDCodeSuccess(info);
            return true;
        }

        // Any other result goes to the shared error handler, together with the current account
        // name and the corp name looked up from the current corp id.
        return handleLoginErrorCode(errCode, appDataCode, localDataCode, stStatisticInfo, info, AccountInfoProvider.getAccountName(), CorpInfoHelper.getCorpName(AccountInfoProvider.getCorpId()));
    }

    @NotNull
    private LoginBindPhoneAuthActivity.Companion.Param buildBindParam() {
        LoginBindPhoneAuthActivity.Companion.Param param = new LoginBindPhoneAuthActivity.Companion.Param();
        param.setNeedVerify(true);
        param.setPhone(mMobile);
        param.setMail(mail);
        param.setCountryCode(mInternationalCode);
        param.setBindType(getBindType(serverCode));
        param.setFrom("FromSafeVerify");
        return param;
    }

    @Override
    public void onLoginSafeVerifyAuthUserIDCodeSuccess(Common.UserInfo userInfo) {
        LoginBindPhoneAuthActivity.Companion.Param param = buildBindParam();
        if (userInfo != null && !param.getFrom().equals("FromSafeVerify")) {
            param.setCountryCode(new String(userInfo.internationCode));
            param.setPhone(new String(userInfo.mobile));
        }
        param.setFrom("FromSafeVerify");
        // When the returned user info has neither a mobile nor an email, the bind screen is also
        // asked to collect binding info; with null user info the flag stays unset.
        if (userInfo != null && TextUtils.isEmpty(new String(userInfo.mobile)) && TextUtils.isEmpty(new String(userInfo.emailaddr))) {
            param.setNeedBindInfo(true);
        }
        startActivity(LoginBindPhoneActivity.createIntent(this, param));
    }

    private void startVerify() {
        // Order matters. With neither mobile nor mail there is nothing to verify against, so a
        // phone is asked for first. Otherwise a bound mobile goes straight to auth with the saved
        // password, and an unbound one opens the mobile-choice screen with the launch country code
        // and mobile.
        if(StringUtil.isBlank(mMobile) && StringUtil.isBlank(mail)) {
            showPhoneInputDialog(getString(R.string.login_phone_and_mail_unbind_tips));
        } else if(AndroidUtil.accountManager.isMobileBound()){
            LoginBindPhoneAuthActivity.Companion.Param param = buildBindParam();
            param.setPassword(mPassword);
            startActivity(LoginBindPhoneAuthActivity.Companion.startAuth(this, param));
        } else {
            startActivity(LoginSafeVerifyChooseMobileActivity.createIntent(this, isAuth, mInternationalCode, mMobile));
        }
    }

    /**
     * TopBar配置
     */
    private void initTopBar() {
        // Button 1 is the back button handled in onTopBarViewButtonClicked; its background is
        // cleared so only the icon shows on the white bar.
        mTopbar.setButton(1, R.drawable.top_bar_back_black, null);
        mTopbar.getButton(1).setBackgroundResource(0);
        mTopbar.setBackgroundColor(getResources().getColor(R.color.white));
        mTopbar.setOnButtonClickedListener(this);
    }

    @Override
    public View initLayout(LayoutInflater layoutInflater) {
        // The layout is set here directly through setContentView, and null is returned instead of
        // an inflated view.
        setContentView(com.jsnx.wechat.R.layout.login_safe_verify_info_layout);
        return null;
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int buttonId) {
        // Only button 1, the back button, does anything; it leaves the flow through exitVerify,
        // the same path as the system back key.
        switch (buttonId) {
            case 1:
                exitVerify();
            default:
                break;
        }
    }

    @Override
    public int getTopBarBackgroundColor() {
        return AndroidUtil.getColor(R.color.white);
    }

    @Override
    public Boolean isStatusBarLightColor() {
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key never just finishes the activity; it runs exitVerify and consumes the
        // event.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            exitVerify();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exitVerify() {
        // In local login mode back returns to the previous step; otherwise the current profile is
        // logged out before the login page is opened.
        if(LoginModeUtil.isLocalLoginMode()) {
            onBackClick();
        } else {
            EnterpriseService.getInstance().logoutCurrentProfile();
            ContactListUtils.openLoginPage(this, false);
        }
    }

    /**
     * 绑定View
     */
    @Override
    public void bindView() {
        // Fills the @BindView fields and the @OnClick handler; those fields are null until this
        // runs, and initView uses them.
        ButterKnife.bind(this);
    }

    @Override
    public boolean isLoginActivity() {
        return true;
    }

    /**
     * Both the inline link and the bottom text lead here, passing the shared static name to the
     * new-device application screen.
     */
    @OnClick({com.jsnx.wechat.R.id.apply_new_device, com.jsnx.wechat.R.id.apply_new_device_bottom_text})
    public void applyNewDevice() {
        LoginNewDeviceApplyActivity.start(this, mName);
    }

    /**
     * 构造自己的Intent
     * @param context 上下文
     */
    public static Intent createErrorIntent(Context context, int type, String errorMsg, String name)
    {
        Intent intent = new Intent(context, LoginSafeVerifyInfoActivity.class);
        intent.putExtra(TYPE_KEY, type);
        intent.putExtra(ERROR_MSG, errorMsg);
        if(StringUtil.isEmpty(name)) {
            intent.putExtra(NAME_KEY, mName);
        } else {
            intent.putExtra(NAME_KEY, name);
        }
        return intent;
    }

    /**
     * 构造自己的Intent
     * @param context 上下文
     */
    public static Intent createVerifyIntent(Context context, int type, boolean isAuth, String internationalCode, String mobile, String mail, String name,
                                            int serverCode, String password)
    {
        // Verify launch is the only factory that sets mobile, mail, server code and password,
        // which startVerify and buildBindParam read. IS_SID_KEY is not set, so isSid reads as
        // false.
        Intent intent = new Intent(context, LoginSafeVerifyInfoActivity.class);
        intent.putExtra(TYPE_KEY, type);
        intent.putExtra(IS_AUTH_KEY, isAuth);
        intent.putExtra(INTERNATIONAL_CODE_KEY, internationalCode);
        intent.putExtra(MOBILE_KEY, mobile);
        intent.putExtra(MAIL_KEY, mail);
        intent.putExtra(NAME_KEY, name);
        intent.putExtra("extra_key_server_code", serverCode);
        intent.putExtra(PASSWORD_KEY, password);
        return intent;
    }

    /**
     * 构造自己的Intent
     * @param context 上下文
     */
    public static Intent createSidIntent(Context context, boolean isSid, String account, String corp, Common.UserInfo userInfo)
    {
        // SID launch sets no type extra, so the screen opens in TYPE_START. The name extra is
        // added only when the user info and its name are non-null; otherwise NAME_KEY is absent
        // and initData sets the static name to null.
        Intent intent = new Intent(context, LoginSafeVerifyInfoActivity.class);
        intent.putExtra(IS_SID_KEY, isSid);
        intent.putExtra(SID_ACCOUNT_KEY, account);
        intent.putExtra(SID_CORP_KEY, corp);
        if(userInfo != null && userInfo.name != null){
            intent.putExtra(NAME_KEY, new String(userInfo.name));
        }
        return intent;
    }
}
