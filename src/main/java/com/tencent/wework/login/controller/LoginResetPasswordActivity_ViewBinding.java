/*
 * Wires the password change screen's views and two click handlers to LoginResetPasswordActivity,
 * and undoes that in unbind(). The constructor stores five required views on the target's fields
 * and attaches listener objects to the submit button and the forgot-password view. unbind() may be
 * called only once; it nulls those fields and detaches both listeners.
 */
package com.tencent.wework.login.controller;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jsnx.wechat.R;
import com.tencent.wework.common.views.WWIconButton;
import com.tencent.wework.login.views.BigTitleView;
import com.tencent.wework.setting.views.CommonEditTextItemView;

import unnamed.ResetPasswordForgetClickListener;
import unnamed.ResetPasswordSubmitClickListener;
import unnamed.ViewBindUtils;

public class LoginResetPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind(); a null here marks the bindings as already released.
     */
    private LoginResetPasswordActivity target;

    private View viewSubmit;
    /**
     * Stored only for unbind(); this view has no field on the activity, only a click handler.
     */
    private View viewForgetPassword;

    @UiThread
    public LoginResetPasswordActivity_ViewBinding(final LoginResetPasswordActivity target, View source) {
        this.target = target;

        View view;
        target.mBigTitleView = ViewBindUtils.findRequiredViewAsType(source, R.id.bigtitle, "field 'mBigTitleView'", BigTitleView.class);
        view = ViewBindUtils.findRequiredView(source, R.id.login_reset_password_button, "field 'mIconButton' and method 'onClickSubmit'");
        target.mIconButton = ViewBindUtils.castView(view, R.id.login_reset_password_button, "field 'mIconButton'", WWIconButton.class);
        viewSubmit = view;
        view.setOnClickListener(new ResetPasswordSubmitClickListener(this, target));
        target.mOldPasswordItemView = ViewBindUtils.findRequiredViewAsType(source, R.id.login_reset_password_old, "field 'mOldPasswordItemView'", CommonEditTextItemView.class);
        target.mNewPasswordItemView = ViewBindUtils.findRequiredViewAsType(source, R.id.login_reset_password_new, "field 'mNewPasswordItemView'", CommonEditTextItemView.class);
        target.mPasswordConfirmItemView = ViewBindUtils.findRequiredViewAsType(source, R.id.login_reset_password_confirm, "field 'mPasswordConfirmItemView'", CommonEditTextItemView.class);
        // Looked up as a plain View with no cast, because only its click handler is bound, not a
        // field.
        view = ViewBindUtils.findRequiredView(source, R.id.password_modification_forget, "method 'onClickForgetPassword'");
        viewForgetPassword = view;
        view.setOnClickListener(new ResetPasswordForgetClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call throws IllegalStateException instead of clearing twice.
        LoginResetPasswordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mBigTitleView = null;
        target.mIconButton = null;
        target.mOldPasswordItemView = null;
        target.mNewPasswordItemView = null;
        target.mPasswordConfirmItemView = null;

        // Listeners are detached through the saved views, so the forgot-password view, which the
        // activity never stores, is released as well.
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewForgetPassword.setOnClickListener(null);
        viewForgetPassword = null;
    }
}
