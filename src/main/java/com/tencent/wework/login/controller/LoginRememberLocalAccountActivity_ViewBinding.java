/*
 * Wires a remembered-account login screen's views and click handlers to its activity. The
 * constructor looks up each required view in the source view, casts it to the field's type and
 * stores it on the target. It also attaches four click listeners, each built from this binding and
 * the target. unbind() reverses that work by nulling every bound field on the target and detaching
 * the four listeners, and it may run only once per binding.
 */
package com.tencent.wework.login.controller;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.rockerhieu.emojicon.EmojiconTextView;
import com.tencent.wework.common.views.ClearableTextInputEditText;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.enterprisemgr.view.VerifyInputLayout;
import com.tencent.wework.login.R;
import com.tencent.wework.login.views.PrivatePolicyBottomLayout;

import unnamed.RememberAccountForgetPasswordClickListener;
import unnamed.RememberAccountLoginClickListener;
import unnamed.RememberAccountMoreClickListener;
import unnamed.RememberAccountUserHelpClickListener;
import unnamed.ViewBindUtils;

public class LoginRememberLocalAccountActivity_ViewBinding implements Unbinder {
    /**
     * Activity receiving the bound views; unbind() sets it to null, and that null is how a second
     * unbind() is detected.
     */
    private LoginRememberLocalAccountActivity target;

    /**
     * The four clickable views are kept here only so unbind() can remove their click listeners;
     * they stay set until then.
     */
    private View viewLogin;
    private View viewForgetPassword;
    private View viewMore;
    private View viewUserHelp;

    /**
     * Must run on the UI thread. Each lookup is required, and its description string names the
     * field and, for clickable views, the handler method that depends on the view. The view ids
     * come from two different R classes, so the layout has to contain ids from both.
     */
    @UiThread
    public LoginRememberLocalAccountActivity_ViewBinding(final LoginRememberLocalAccountActivity target, View source) {
        this.target = target;

        View view;
        target.mRootView = ViewBindUtils.findRequiredView(source, R.id.root_layout, "field 'mRootView'");
        target.mAvatarView = ViewBindUtils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatarView'", PhotoImageView.class);
        target.mNameTv = ViewBindUtils.findRequiredViewAsType(source, R.id.name, "field 'mNameTv'", EmojiconTextView.class);
        target.mPasswordLayout = ViewBindUtils.findRequiredViewAsType(source, com.jsnx.wechat.R.id.input_password_wrapper, "field 'mPasswordLayout'", TextInputLayout.class);
        target.mPasswordInput = ViewBindUtils.findRequiredViewAsType(source, com.jsnx.wechat.R.id.input_password, "field 'mPasswordInput'", ClearableTextInputEditText.class);
        target.mSmsVerifyInputLayout = ViewBindUtils.findRequiredViewAsType(source, com.jsnx.wechat.R.id.sms_verify_code_input, "field 'mSmsVerifyInputLayout'", VerifyInputLayout.class);
        // Clickable views are found once as a plain View and then cast for the field, so the same
        // instance receives both the field assignment and the listener.
        view = ViewBindUtils.findRequiredView(source, R.id.auth_btn, "field 'mLoginBtn' and method 'onLoginBtnClick'");
        target.mLoginBtn = ViewBindUtils.castView(view, R.id.auth_btn, "field 'mLoginBtn'", ConfigurableTextView.class);
        viewLogin = view;
        // The listener gets both this binding and the target activity, so it keeps a reference to
        // each for as long as the view holds it.
        view.setOnClickListener(new RememberAccountLoginClickListener(this, target));
        view = ViewBindUtils.findRequiredView(source, com.jsnx.wechat.R.id.password_forget, "field 'mForgetPassowordTv' and method 'onClickForgetPassword'");
        target.mForgetPassowordTv = ViewBindUtils.castView(view, com.jsnx.wechat.R.id.password_forget, "field 'mForgetPassowordTv'", TextView.class);
        viewForgetPassword = view;
        view.setOnClickListener(new RememberAccountForgetPasswordClickListener(this, target));
        target.mSplitLineView = ViewBindUtils.findRequiredView(source, com.jsnx.wechat.R.id.split_line, "field 'mSplitLineView'");
        view = ViewBindUtils.findRequiredView(source, R.id.more, "field 'mMoreTv' and method 'onShowMoreDialog'");
        target.mMoreTv = ViewBindUtils.castView(view, R.id.more, "field 'mMoreTv'", TextView.class);
        viewMore = view;
        view.setOnClickListener(new RememberAccountMoreClickListener(this, target));
        target.mTopBarView = ViewBindUtils.findRequiredViewAsType(source, R.id.top_bar_view, "field 'mTopBarView'", TopBarView.class);
        view = ViewBindUtils.findRequiredView(source, com.jsnx.wechat.R.id.user_help, "field 'mUserHelp' and method 'onClickUserHelp'");
        target.mUserHelp = ViewBindUtils.castView(view, com.jsnx.wechat.R.id.user_help, "field 'mUserHelp'", TextView.class);
        viewUserHelp = view;
        view.setOnClickListener(new RememberAccountUserHelpClickListener(this, target));
        target.mSplitHelpView = ViewBindUtils.findRequiredView(source, com.jsnx.wechat.R.id.split_help, "field 'mSplitHelpView'");
        target.mAgreeView = ViewBindUtils.findRequiredViewAsType(source, R.id.agreement, "field 'mAgreeView'", PrivatePolicyBottomLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target into a local before clearing the field, so the nulling below still has the
        // activity to work on.
        LoginRememberLocalAccountActivity target = this.target;
        // A second call finds target already null and throws IllegalStateException instead of
        // silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling each field drops the activity's references to the views of its layout.
        target.mRootView = null;
        target.mAvatarView = null;
        target.mNameTv = null;
        target.mPasswordLayout = null;
        target.mPasswordInput = null;
        target.mSmsVerifyInputLayout = null;
        target.mLoginBtn = null;
        target.mForgetPassowordTv = null;
        target.mSplitLineView = null;
        target.mMoreTv = null;
        target.mTopBarView = null;
        target.mUserHelp = null;
        target.mSplitHelpView = null;
        target.mAgreeView = null;

        // Listeners are detached through the views saved by the constructor, because the target's
        // fields were just nulled. Removing each listener also breaks the link from the view back
        // to this binding and the activity.
        viewLogin.setOnClickListener(null);
        viewLogin = null;
        viewForgetPassword.setOnClickListener(null);
        viewForgetPassword = null;
        viewMore.setOnClickListener(null);
        viewMore = null;
        viewUserHelp.setOnClickListener(null);
        viewUserHelp = null;
    }
}
