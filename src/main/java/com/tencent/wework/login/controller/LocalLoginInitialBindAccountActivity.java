/*
 * Screen that asks for an account and password to bind to an authorization response handed over in
 * the intent, then starts a login with them. The lifecycle hooks initLayout, bindView, initData
 * and initView set the layout, find the views, read the extras and prepare the titles. The button
 * starts disabled and both inputs get a text watcher. A click runs attemptLogin, which parses the
 * stored response bytes according to extra_type and dispatches either a domain login or a bind
 * login with a callback. Static accessors expose private members to outside code, and OK results
 * for request codes 100 and 104 are passed back to the caller.
 */
package com.tencent.wework.login.controller;

import android.content.Context;
import android.content.Intent;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.jsnx.wechat.R;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.views.ClearableTextInputEditText;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.WWIconButton;
import com.tencent.wework.login.util.LoginModeUtil;
import com.tencent.wework.login.views.BigTitleView;
import com.tencent.weworklocal.foundation.callback.ICommonLoginWithUserInfoCallback;
import com.tencent.weworklocal.foundation.logic.GrandProfileService;

import unnamed.AppBuildConfig;
import unnamed.ConfigFactory;
import unnamed.DialogUtil;
import unnamed.ViewUtil;
import unnamed.AndroidUtil;
import unnamed.LocalLoginHelper;
import unnamed.AdDomainLoginCallback;
import unnamed.LoginWithWxLoginDataCallback;
import unnamed.InputTextWatcher;
import unnamed.WxAuthData;

public class LocalLoginInitialBindAccountActivity extends SuperWxAuthActivity implements View.OnClickListener {
    private ClearableTextInputEditText nameInput;
    private ClearableTextInputEditText passwordInput;
    private WWIconButton mIconButton;
    private TopBarView mTopBarView;
    private BigTitleView mBigTitleView;
    private String mPassword;
    /**
     * Parsed in attemptLogin from wxInfoRsp and kept as a field so loginInfo(activity) can return
     * it after the login was dispatched.
     */
    private WxAuthData.AuthInfo loginInfo;
    /**
     * Raw response bytes from extra_wx_info_rsp; how they are parsed depends on mType.
     */
    private byte[] wxInfoRsp;
    /**
     * Read from extra_type with default 0. The value 1 selects parseLocalWxAuthCodeRsp; any other
     * value, including the default, selects parseSidWeixinLoginRsp.
     */
    private int mType;
    /**
     * Created once with this activity and passed to loginWithWxBind on the non-domain path.
     */
    public ICommonLoginWithUserInfoCallback loginWithWxLoginDataCallback = new LoginWithWxLoginDataCallback(this);
    private TextWatcher textWatcher = new InputTextWatcher(this);

    public static WxAuthData.AuthInfo loginInfo(LocalLoginInitialBindAccountActivity activity) {
        return activity.loginInfo;
    }

    public static void setLoginState(LocalLoginInitialBindAccountActivity activity, boolean loading) {
        activity.setLoginState(loading);
    }

    public static WWIconButton iconButton(LocalLoginInitialBindAccountActivity activity) {
        return activity.mIconButton;
    }

    public static boolean hasValidInput(LocalLoginInitialBindAccountActivity activity) {
        return activity.hasValidInput();
    }


    public static Intent obtainIntent(Context context) {
        return new Intent(context, LocalLoginInitialBindAccountActivity.class);
    }

    /**
     * A null context falls back to AndroidUtil.appContext, so the start call always receives a
     * context.
     */
    public static void startForResult(Context context, Intent intent, int requestCode) {
        if (null == context) {
            context = AndroidUtil.appContext;
        }
        AndroidUtil.startActivityForResult(context, requestCode, intent);
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // The layout is set directly on the activity, so null is returned instead of an inflated
        // view. The findViewById calls in bindView depend on this having run first.
        setContentView(R.layout.local_login_wechat_first_bind_layout);
        return null;
    }

    @Override
    public void bindView() {
        super.bindView();

        mTopBarView = findViewById(com.tencent.wework.login.R.id.top_bar_view);
        mBigTitleView = findViewById(R.id.login_title_view);
        mIconButton = findViewById(R.id.login_password_modification_button);

        nameInput = findViewById(R.id.local_login_input_name_view);
        passwordInput = findViewById(R.id.local_login_input_password_view);
    }

    @Override
    public void initData(Context ctx, AttributeSet attrs) {
        wxInfoRsp = getIntent().getByteArrayExtra("extra_wx_info_rsp");
        mType = getIntent().getIntExtra("extra_type", 0);
    }

    @Override
    public void initView() {
        super.initView();

        initTopBar();

        mBigTitleView.setMainTitle(AndroidUtil.getString(com.tencent.wework.login.R.string.login_wechat_first_bind));
        mBigTitleView.setSubTitle(AndroidUtil.getString(com.tencent.wework.login.R.string.login_wechat_first_bind_tips));

        // Custom hints are applied only when LoginModeUtil reports support; otherwise the layout's
        // own hints stay.
        if (LoginModeUtil.getInstance().isSupport()) {
            nameInput.setHint(LoginModeUtil.getInstance().getAccountHint());
            passwordInput.setHint(LoginModeUtil.getInstance().getPasswordHint());
        }

        // Both fields share one watcher. The button is disabled right after, so it starts unusable
        // even before any text is entered.
        nameInput.addTextChangedListener(textWatcher);
        passwordInput.addTextChangedListener(textWatcher);
        mIconButton.setOnClickListener(this);

        ViewUtil.setViewEnabled(mIconButton, false);
    }

    @Override
    public int getTopBarBackgroundColor() {
        return AndroidUtil.getColor(com.tencent.wework.login.R.color.white);
    }

    @Override
    public void onPause() {
        super.onPause();
        AndroidUtil.hideSoftInput(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.login_password_modification_button) {
            attemptLogin();
        }
    }

    private void initTopBar() {
        // 配置标题栏
        mTopBarView.setVisibility(View.VISIBLE);
        mTopBarView.setDefaultWhiteStyle("");
        mTopBarView.setBackgroundResource(com.tencent.wework.login.R.color.white);
        // Position 1 is the back button with a black arrow; onTopBarButtonClick reacts only to
        // that position, and a click there finishes the screen.
        mTopBarView.setButton(1, com.tencent.wework.login.R.drawable.top_bar_back_black, -1);
        mTopBarView.getButtonView(1).setBackgroundResource(0);
        mTopBarView.setOnButtonClickedListener((View button, int position) -> {
            onTopBarButtonClick(button, position);
        });
    }

    private void onTopBarButtonClick(View v, int buttonPosition) {
        if (buttonPosition == 1) {
            finish();
        }
    }

    /**
     * Without a network only an alert is shown and the button state is unchanged. Otherwise the
     * input is read, the response is parsed, one of two login calls is started, and the button
     * switches to its loading state; the outcome arrives later through the chosen callback.
     */
    private void attemptLogin() {
        if (!NetworkUtil.isNetworkConnected()) {
            DialogUtil.showAlert(this, null, AndroidUtil.getString(com.tencent.wework.login.R.string.wording_no_network_text), AndroidUtil.getString(com.tencent.wework.login.R.string.common_ok), null);
        } else {
            String account = nameInput.getText().toString();
            mPassword = passwordInput.getText().toString();


            if (mType == 1) {
                loginInfo = GrandProfileService.parseLocalWxAuthCodeRsp(wxInfoRsp).authInfo;
            } else {
                loginInfo = GrandProfileService.parseSidWeixinLoginRsp(wxInfoRsp).authInfo;
            }

            // Domain login is used only when the stored auth type is positive and the build
            // enables it; for example, auth type 0 always takes the bind path.
            if (AndroidUtil.loginSettings.getAuthType() > 0 && AppBuildConfig.isAdDomainLoginEnabled()) {
                LocalLoginHelper.adDomainLogin(account, mPassword, loginInfo, ConfigFactory.getLoginConfig(), new AdDomainLoginCallback(this));
            } else {
                LocalLoginHelper.loginWithWxBind(this, account, mPassword, loginInfo, loginWithWxLoginDataCallback);
            }
            // Runs after the request is dispatched and disables the button, so a second tap cannot
            // start a parallel login.
            setLoginState(true);
        }
    }

    /**
     * true disables the button and shows the logining text; false enables it and restores the bind
     * button label.
     */
    private void setLoginState(boolean loading) {
        mIconButton.setEnabled(!loading);
        mIconButton.setText(loading ? com.tencent.wework.login.R.string.logining : com.tencent.wework.login.R.string.login_wechat_first_bind_button);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For codes 100 and 104, RESULT_OK is forwarded to the caller before finishing, and any
        // other result finishes without calling setResult. Other request codes are ignored.
        if (requestCode == 100) {
            if (resultCode != RESULT_OK) {
                finish();
            } else {
                setResult(resultCode);
                finish();
            }
        } else if (requestCode == 104) {
            if (resultCode != RESULT_OK) {
                finish();
            } else {
                setResult(resultCode);
                finish();
            }
        }
    }

    private boolean hasValidInput() {
        // Only length is checked, so a field holding just spaces counts as filled.
        if (nameInput.getText().toString().length() <= 0) {
            return false;
        }
        if (passwordInput.getText().toString().length() <= 0) {
            return false;
        }
        return true;
    }

    @Override
    public boolean isLoginActivity() {
        return true;
    }
}
