/*
 * Password change screen: the user enters the old password, a new one and its confirmation, and
 * submitting sends them for the current corporation through LoginHelper while a progress indicator
 * is shown. ButterKnife injects the views in bindView(), and initView() then styles the top bar,
 * sets the title and watches the two new-password fields. initView() also starts the submit button
 * disabled. The activity is its own TextWatcher, so typing in either watched field re-evaluates
 * whether the button is enabled. A separate forgot-password link starts a forgot-password request
 * for the account LoginHelper currently holds.
 */
package com.tencent.wework.login.controller;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jsnx.wechat.R;
import com.tencent.wework.common.controller.CommonActivity;
import com.tencent.wework.common.views.WWIconButton;
import com.tencent.wework.login.views.BigTitleView;
import com.tencent.wework.setting.views.CommonEditTextItemView;
import com.tencent.weworklocal.foundation.logic.Application;

import unnamed.AndroidUtil;
import unnamed.AppLog;
import unnamed.CorpManager;
import unnamed.ForgetPasswordCallback;
import unnamed.LoginHelper;
import unnamed.ResetPasswordCallback;
import unnamed.ViewUtil;

/**
 * 修改密码页
 */
public class LoginResetPasswordActivity extends CommonActivity implements TextWatcher {

    @BindView(R.id.login_reset_password_old)
    CommonEditTextItemView mOldPasswordItemView;

    @BindView(R.id.login_reset_password_new)
    CommonEditTextItemView mNewPasswordItemView;

    @BindView(R.id.login_reset_password_confirm)
    CommonEditTextItemView mPasswordConfirmItemView;

    @BindView(R.id.login_reset_password_button)
    WWIconButton mIconButton;

    @BindView(R.id.bigtitle)
    BigTitleView mBigTitleView;

    /**
     * A null context falls back to the application context, so callers without an activity can
     * still open the screen.
     */
    public static void start(Context context) {
        if (null == context) {
            context = AndroidUtil.appContext;
        }
        AndroidUtil.startActivitySafely(context, new Intent(context, LoginResetPasswordActivity.class));
    }

    @Override
    public int baseContentLayout() {
        return R.layout.activitiy_login_reset_password_layout;
    }

    @Override
    public void bindView() {
        super.bindView();
        // Fills the @BindView fields by way of the generated _ViewBinding class; until this runs
        // those fields are null.
        ButterKnife.bind(this);

    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
    }

    @Override
    public void initView() {
        super.initView();

        getTopBar().setDefaultWhiteStyle("");
        mBigTitleView.setMainTitle(getString(com.tencent.wework.login.R.string.login_forget_password_set_new_pwd_tips));
        addTextWatchers();

        // Stays disabled until onTextChanged sees both new-password fields non-empty.
        ViewUtil.setViewEnabled(mIconButton, false);

        // Both log lines only record device details; they do not affect what the screen shows.
        String tmsDevice = "device:" + Application.getDevice() + ":"
                + Application.getDeviceId() + ":" + Application.getModel() + ":" + Application.getOs();
        AppLog.log(Log.ERROR, "LoginResetPasswordActivity", tmsDevice);

        String deviceInfo = "deviceInfo"  + "  model:" + AndroidUtil.getModel() + ":"
                + AndroidUtil.getDeviceInfo();
        AppLog.log(Log.ERROR, "LoginResetPasswordActivity", deviceInfo);
    }

    @Override
    public int getTopBarBackgroundColor() {
        return AndroidUtil.getColor(com.tencent.wework.login.R.color.white);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen leaves the foreground.
        AndroidUtil.hideInputMethodIme(LoginResetPasswordActivity.this);
    }

    @OnClick(R.id.login_reset_password_button)
    public void onClickSubmit() {
        submitPassword();
    }

    /**
     * 提交密码修改
     */
    protected void submitPassword() {
        String oldPassword = mOldPasswordItemView.getInputText();
        String newPassword = mNewPasswordItemView.getInputText();

        // checkNewPassword gets this activity plus the new and confirmation values. Progress is
        // shown and the request sent only when it returns true, so a rejected pair sends nothing.
        // The old password is only forwarded here.
        if (LoginHelper.checkNewPassword(this, newPassword, mPasswordConfirmItemView.getInputText())) {
            showProgress(AndroidUtil.getString(com.tencent.wework.login.R.string.common_waiting));
            // The result comes back through ResetPasswordCallback, which is given this activity.
            LoginHelper.loginReNewPassword(oldPassword, newPassword, CorpManager.getCorpId(), new ResetPasswordCallback(this));
        }
    }

    @OnClick(R.id.password_modification_forget)
    public void onClickForgetPassword() {
        // Uses the account LoginHelper currently holds, not anything typed on this screen.
        onForgetPwdViewClicked(LoginHelper.getCurrentAccount());
    }

    private void addTextWatchers() {
        // The old-password field is not watched, so its contents never change the button state.
        mNewPasswordItemView.addTextChangedListener(this);
        mPasswordConfirmItemView.addTextChangedListener(this);
    }

    protected void onForgetPwdViewClicked(final String account) {
        LoginHelper.requestForgetPassword(true, new ForgetPasswordCallback(this, account));
    }

    @Override
    public boolean isLoginActivity() {
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Example: new "abc" with an empty confirmation leaves the button disabled, and typing one
     * character into the confirmation enables it. Only lengths are checked here; whether the two
     * match is left to submitPassword().
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (mNewPasswordItemView.getInputText().length() > 0 && mPasswordConfirmItemView.getInputText().length() > 0) {
            ViewUtil.setViewEnabled(mIconButton, true);
        } else {
            ViewUtil.setViewEnabled(mIconButton, false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
