/*
 * Login screen with two panes in one layout, switched by showing one container and hiding the
 * other: account and password by default, or mobile and SMS code. An account login disables the
 * button until handleOnLogin answers. There a wrong account or password is shown inline, and every
 * other result goes to the parent class. The SMS path asks for a code and, once it is sent, opens
 * LoginBindPhoneAuthActivity to enter it.
 */
package com.tencent.wework.login.controller;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jsnx.wechat.R;
import com.tencent.qmui.alpha.QMUIAlphaTextView;
import com.tencent.wework.common.views.ClearableTextInputEditText;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.InternationalPhoneNumberLineView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.login.views.BigTitleView;
import com.tencent.weworklocal.foundation.model.pb.Common;
import com.tencent.weworklocal.server.EnterpriseServer;

import java.util.Arrays;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import unnamed.ConfigFactory;
import unnamed.CountryCode;
import unnamed.CountryCodeSelectListener;
import unnamed.DialogUtil;
import unnamed.ForgetPasswordCallback;
import unnamed.LoginHelper;
import unnamed.LoginManager;
import unnamed.StringUtil;
import unnamed.ViewUtil;

/**
 * The login: an account and its password, or a mobile and the SMS code sent to it.
 */
public class LocalLoginAuthActivity extends SuperWxAuthActivity {

    View mRootView;
    TopBarView mTopBarView;
    BigTitleView mBigTitleView;
    LinearLayout mAccountLoginContainer;
    ClearableTextInputEditText mLocalLoginInputNameView;
    ClearableTextInputEditText mLocalLoginInputPasswordView;
    QMUIAlphaTextView mForgetPasswordView;
    QMUIAlphaTextView mLoginWithSmsView;
    ConfigurableTextView mLoginBtn;
    TextView mWarningTips;
    View mSplitLineView;
    QMUIAlphaTextView mMoreTv;
    LinearLayout mSmsLoginContainer;
    LinearLayout mPhoneViewWrapper;
    QMUIAlphaTextView loginWithAccountTxtView;
    InternationalPhoneNumberLineView mInternationalPhoneView;
    ConfigurableTextView nextStepBtn;
    TextView mUserHelp;
    View mSplitHelpView;
    private Unbinder unbinder;

    @Override
    public View initLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.local_login_auth_layout, null);
    }

    @Override
    public void bindView() {
        super.bindView();
        // The Unbinder is kept so that onDestroy can release the binding; bindView must run before
        // onDestroy, or unbind meets null.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        mBigTitleView.setMainTitle(getString(R.string.login_title));
        mInternationalPhoneView.getInputHelper().setCountryCodeSelectListener(new CountryCodeSelectListener(this));
        // The screen always starts on the account pane, whatever the layout shows first.
        onLoginWithAccountClick();
    }

    @Override
    public void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    public void handleLoginClick() {
        // The name is trimmed but the password is not, so spaces in a password count.
        String name = mLocalLoginInputNameView.getText().toString().trim();
        String password = mLocalLoginInputPasswordView.getText().toString();
        // If either field is empty, the method stops here with an inline warning and sends no
        // request.
        if (name.isEmpty() || password.isEmpty()) {
            showWarning(getString(R.string.login_input_empty));
            return;
        }
        ViewUtil.hideView(mWarningTips);
        // The button is disabled so that no second request starts while one is pending;
        // handleOnLogin enables it again for every result.
        mLoginBtn.setEnabled(false);
        LoginManager.login(name, password, loginCallback);
    }

    @Override
    public boolean handleOnLogin(int errCode, int appDataCode, int localDataCode, String stStatisticInfo, Common.UserInfo info) {
        mLoginBtn.setEnabled(true);
        // For this code the warning is shown and true is returned without calling super; every
        // other code, success included, goes to the parent.
        if (errCode == EnterpriseServer.ERR_ACCOUNT_OR_PASSWORD) {
            showWarning(LoginHelper.getErrorMessage(errCode));
            return true;
        }
        return super.handleOnLogin(errCode, appDataCode, localDataCode, stStatisticInfo, info);
    }

    private void showWarning(String text) {
        mWarningTips.setText(text);
        ViewUtil.showView(mWarningTips);
    }

    public void onLoginWithSmsClick() {
        ViewUtil.hideView(mWarningTips);
        ViewUtil.hideView(mAccountLoginContainer);
        ViewUtil.showView(mSmsLoginContainer);
        ViewUtil.showView(mPhoneViewWrapper);
    }

    public void onLoginWithAccountClick() {
        ViewUtil.hideView(mWarningTips);
        ViewUtil.hideView(mSmsLoginContainer);
        ViewUtil.showView(mAccountLoginContainer);
    }

    /**
     * Sends a code to the typed mobile and opens its entry.
     */
    public void clickNextStepBtn() {
        final String phone = mInternationalPhoneView.getInputHelper().getPhoneNumber();
        final String code = mInternationalPhoneView.getInputHelper().getCountryCode().getCode();
        // Only an empty number is refused here; its format is not checked.
        if (phone.isEmpty()) {
            showWarning(getString(R.string.login_phone_hint));
            return;
        }
        Common.PhoneItem item = new Common.PhoneItem();
        // The country code and the number travel as separate byte fields of the PhoneItem.
        item.internationalCode = StringUtil.stringToBytes(code);
        item.phoneNumber = StringUtil.stringToBytes(phone);
        LoginHelper.loginSafeVerifyGetVerifyCode(item, (errCode, data) -> {
            if (errCode == 0) {
                // On success the code screen opens in SMS-login mode. createIntent leaves
                // needVerify false, so that screen does not request another code.
                startActivity(LoginBindPhoneAuthActivity.createIntent(this, code, phone, LoginBindPhoneAuthActivity.FROM_SMS_LOGIN));
            } else {
                showWarning(LoginHelper.getErrorMessage(errCode));
            }
        });
    }

    public void onPasswordForgetClick() {
        String name = mLocalLoginInputNameView.getText().toString().trim();
        // The trimmed account name is required before the reset is requested; an empty name shows
        // the hint instead.
        if (name.isEmpty()) {
            showWarning(getString(R.string.login_account_hint));
            return;
        }
        LoginHelper.requestForgetPassword(true, new ForgetPasswordCallback(this, name));
    }

    public void onMoreLinkClicked() {
        DialogUtil.showListDialog(this, null, Arrays.asList(getString(R.string.login_forget_password), getString(R.string.login_user_help)),
                (dialog, which) -> {
                    // Index 0 is forget password and any other index is user help, matching the
                    // order of the list above.
                    if (which == 0) {
                        onPasswordForgetClick();
                    } else {
                        onClickUserHelp();
                    }
                });
    }

    public void onClickUserHelp() {
        LoginHelper.showUserHelp(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled. The returned code updates the phone field
        // and is saved under the last-selected key.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            CountryCode code = CountryCode.fromIntent(data);
            mInternationalPhoneView.getInputHelper().setCountryCode(code);
            ConfigFactory.getInstance().getPreferences().setString("sp_key_last_selected_international_code", code.getCode());
        }
    }
}
