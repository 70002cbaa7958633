/*
 * Shows the remembered account's name and takes its password. A non-empty password goes to
 * LoginManager.login with the base class's loginCallback, so SuperWxAuthActivity.handleOnLogin
 * handles the answer. ButterKnife binds the views in bindView and they are unbound in onDestroy.
 * The other handlers open the forgotten-password flow, another account's login and user help.
 */
package com.tencent.wework.login.controller;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.jsnx.wechat.R;
import com.rockerhieu.emojicon.EmojiconTextView;
import com.tencent.wework.common.views.ClearableTextInputEditText;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.enterprisemgr.view.VerifyInputLayout;
import com.tencent.wework.login.views.PrivatePolicyBottomLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import unnamed.ContactListUtils;
import unnamed.ForgetPasswordCallback;
import unnamed.LoginHelper;
import unnamed.LoginManager;

/**
 * The login of the account that last logged in on this device: its password is enough.
 */
public class LoginRememberLocalAccountActivity extends SuperWxAuthActivity {

    View mRootView;
    PhotoImageView mAvatarView;
    EmojiconTextView mNameTv;
    TextInputLayout mPasswordLayout;
    ClearableTextInputEditText mPasswordInput;
    VerifyInputLayout mSmsVerifyInputLayout;
    ConfigurableTextView mLoginBtn;
    TextView mForgetPassowordTv;
    View mSplitLineView;
    TextView mMoreTv;
    TopBarView mTopBarView;
    TextView mUserHelp;
    View mSplitHelpView;
    PrivatePolicyBottomLayout mAgreeView;
    private Unbinder unbinder;
    private String account;

    @Override
    public View initLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.login_remember_account_layout, null);
    }

    @Override
    public void bindView() {
        super.bindView();
        // The Unbinder is kept so onDestroy can release the bound views.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        // Read once here because the same account is used later for both the login and the
        // forgotten-password request.
        account = LoginManager.getRememberedAccount();
        mNameTv.setText(account);
    }

    @Override
    public void onDestroy() {
        // Unbinds before super.onDestroy, the reverse of the order of binding.
        unbinder.unbind();
        super.onDestroy();
    }

    public void onLoginBtnClick() {
        String password = mPasswordInput.getText().toString();
        // Only an empty string is refused; a password made of spaces is sent as it is.
        if (password.isEmpty()) {
            mPasswordLayout.setError(getString(R.string.login_password_hint));
            return;
        }
        // Clears an earlier error once the input is non-empty.
        mPasswordLayout.setError(null);
        LoginManager.login(account, password, loginCallback);
    }

    public void onClickForgetPassword() {
        LoginHelper.requestForgetPassword(true, new ForgetPasswordCallback(this, account));
    }

    /**
     * Logs in with another account.
     */
    public void onShowMoreDialog() {
        ContactListUtils.openLoginPage(this, true);
    }

    public void onClickUserHelp() {
        LoginHelper.showUserHelp(this);
    }
}
