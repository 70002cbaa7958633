/*
 * Connects a LocalLoginAuthActivity to the views of an already inflated layout and later releases
 * them, using the butterknife Unbinder contract. The constructor looks up each view by id inside
 * source and stores it in a field of the activity. For seven clickable views it also keeps its own
 * reference and installs a click listener built from this binding and the activity. unbind
 * reverses this once: it drops the activity reference, nulls every bound field, then detaches and
 * forgets the seven listener views.
 */
package com.tencent.wework.login.controller;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.tencent.qmui.alpha.QMUIAlphaTextView;
import com.tencent.wework.common.views.ClearableTextInputEditText;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.InternationalPhoneNumberLineView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.login.R;
import com.tencent.wework.login.views.BigTitleView;

import unnamed.ForgetPasswordClickListener;
import unnamed.LoginWithSmsClickListener;
import unnamed.LoginBtnClickListener;
import unnamed.MoreLinkClickListener;
import unnamed.LoginWithAccountClickListener;
import unnamed.NextStepClickListener;
import unnamed.UserHelpClickListener;
import unnamed.ViewBindUtils;

public class LocalLoginAuthActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in. It is set in the constructor and cleared at the start
     * of unbind, so a null here means the bindings were already released and a second unbind
     * fails.
     */
    private LocalLoginAuthActivity target;

    /**
     * These references are kept only so unbind can remove the click listeners installed on these
     * seven views; the activity fields hold the same views cast to their concrete types.
     */
    private View forgetPasswordClickView;
    private View loginWithSmsClickView;
    private View loginBtnClickView;
    private View moreLinkClickView;
    private View loginWithAccountClickView;
    private View nextStepClickView;
    private View userHelpClickView;

    /**
     * Must run on the UI thread after source has been inflated with a layout containing every id
     * used below. Each lookup receives a description naming the activity field, and for clickable
     * views also the handler method, so a lookup problem can be reported against that member.
     */
    @UiThread
    public LocalLoginAuthActivity_ViewBinding(LocalLoginAuthActivity target, View source) {
        this.target = target;

        target.mRootView = ViewBindUtils.findRequiredView(source, R.id.root_layout, "field 'mRootView'");
        target.mTopBarView = ViewBindUtils.findRequiredViewAsType(source, R.id.top_bar_view, "field 'mTopBarView'", TopBarView.class);
        target.mBigTitleView = ViewBindUtils.findRequiredViewAsType(source, R.id.login_title_view, "field 'mBigTitleView'", BigTitleView.class);

        target.mAccountLoginContainer = ViewBindUtils.findRequiredViewAsType(source, com.jsnx.wechat.R.id.account_login_container, "field 'mAccountLoginContainer'", LinearLayout.class);
        target.mLocalLoginInputNameView = ViewBindUtils.findRequiredViewAsType(source, com.jsnx.wechat.R.id.local_login_input_name_view, "field 'mLocalLoginInputNameView'", ClearableTextInputEditText.class);
        target.mLocalLoginInputPasswordView = ViewBindUtils.findRequiredViewAsType(source, com.jsnx.wechat.R.id.local_login_input_password_view, "field 'mLocalLoginInputPasswordView'", ClearableTextInputEditText.class);

        // Clickable views follow a fixed four-step pattern: find the plain View, cast it to the
        // field's type with the same id and description, remember it for unbind, then attach the
        // listener.
        View forgetPasswordView = ViewBindUtils.findRequiredView(source, com.jsnx.wechat.R.id.password_forget, "field 'mForgetPasswordView' and method 'onPasswordForgetClick'");
        target.mForgetPasswordView = ViewBindUtils.castView(forgetPasswordView, com.jsnx.wechat.R.id.password_forget, "field 'mForgetPasswordView'", QMUIAlphaTextView.class);
        forgetPasswordClickView = forgetPasswordView;
        forgetPasswordView.setOnClickListener(new ForgetPasswordClickListener(this, target));

        View loginWithSmsView = ViewBindUtils.findRequiredView(source, com.jsnx.wechat.R.id.login_with_sms_view, "field 'mLoginWithSmsView' and method 'onLoginWithSmsClick'");
        target.mLoginWithSmsView = ViewBindUtils.castView(loginWithSmsView, com.jsnx.wechat.R.id.login_with_sms_view, "field 'mLoginWithSmsView'", QMUIAlphaTextView.class);
        loginWithSmsClickView = loginWithSmsView;
        loginWithSmsView.setOnClickListener(new LoginWithSmsClickListener(this, target));

        View loginBtnView = ViewBindUtils.findRequiredView(source, com.jsnx.wechat.R.id.login_btn, "field 'mLoginBtn' and method 'handleLoginClick'");
        target.mLoginBtn = ViewBindUtils.castView(loginBtnView, com.jsnx.wechat.R.id.login_btn, "field 'mLoginBtn'", ConfigurableTextView.class);
        loginBtnClickView = loginBtnView;
        loginBtnView.setOnClickListener(new LoginBtnClickListener(this, target));

        // mWarningTips gets no listener, so it needs no entry among the fields kept for unbind.
        target.mWarningTips = ViewBindUtils.findRequiredViewAsType(source, com.jsnx.wechat.R.id.warning_tips, "field 'mWarningTips'", TextView.class);

        target.mSplitLineView = ViewBindUtils.findRequiredView(source, com.jsnx.wechat.R.id.split_line, "field 'mSplitLineView'");
        View moreView = ViewBindUtils.findRequiredView(source, R.id.more, "field 'mMoreTv' and method 'onMoreLinkClicked'");
        target.mMoreTv = ViewBindUtils.castView(moreView, R.id.more, "field 'mMoreTv'", QMUIAlphaTextView.class);
        moreLinkClickView = moreView;
        moreView.setOnClickListener(new MoreLinkClickListener(this, target));

        // Both the account container and these SMS containers are bound unconditionally; this
        // class only assigns fields and sets no visibility.
        target.mSmsLoginContainer = ViewBindUtils.findRequiredViewAsType(source, com.jsnx.wechat.R.id.sms_login_container, "field 'mSmsLoginContainer'", LinearLayout.class);
        target.mPhoneViewWrapper = ViewBindUtils.findRequiredViewAsType(source, com.jsnx.wechat.R.id.login_with_sms_wrapper, "field 'mPhoneViewWrapper'", LinearLayout.class);

        View loginWithAccountView = ViewBindUtils.findRequiredView(source, com.jsnx.wechat.R.id.login_with_account_view, "field 'loginWithAccountTxtView' and method 'onLoginWithAccountClick'");
        target.loginWithAccountTxtView = ViewBindUtils.castView(loginWithAccountView, com.jsnx.wechat.R.id.login_with_account_view, "field 'loginWithAccountTxtView'", QMUIAlphaTextView.class);
        loginWithAccountClickView = loginWithAccountView;
        loginWithAccountView.setOnClickListener(new LoginWithAccountClickListener(this, target));

        target.mInternationalPhoneView = ViewBindUtils.findRequiredViewAsType(source, com.jsnx.wechat.R.id.phone_number_view, "field 'mInternationalPhoneView'", InternationalPhoneNumberLineView.class);

        // Stored as ConfigurableTextView like mLoginBtn, so if the view type in the layout
        // changes, the class passed here must change with it.
        View nextStepView = ViewBindUtils.findRequiredView(source, R.id.action_btn, "field 'nextStepBtn' and method 'clickNextStepBtn'");
        target.nextStepBtn = ViewBindUtils.castView(nextStepView, R.id.action_btn, "field 'nextStepBtn'", ConfigurableTextView.class);
        nextStepClickView = nextStepView;
        nextStepView.setOnClickListener(new NextStepClickListener(this, target));

        View userHelpView = ViewBindUtils.findRequiredView(source, com.jsnx.wechat.R.id.user_help, "field 'mUserHelp' and method 'onClickUserHelp'");
        target.mUserHelp = ViewBindUtils.castView(userHelpView, com.jsnx.wechat.R.id.user_help, "field 'mUserHelp'", TextView.class);
        userHelpClickView = userHelpView;
        userHelpView.setOnClickListener(new UserHelpClickListener(this, target));

        target.mSplitHelpView = ViewBindUtils.findRequiredView(source, com.jsnx.wechat.R.id.split_help, "field 'mSplitHelpView'");

    }

    @Override
    @CallSuper
    public void unbind() {
        LocalLoginAuthActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling each field stops the activity from holding views after unbinding; any field
        // added to the constructor must also be cleared here.
        target.mRootView = null;
        target.mTopBarView = null;
        target.mBigTitleView = null;
        target.mAccountLoginContainer = null;
        target.mLocalLoginInputNameView = null;
        target.mLocalLoginInputPasswordView = null;
        target.mForgetPasswordView = null;
        target.mLoginWithSmsView = null;
        target.mLoginBtn = null;
        target.mWarningTips = null;
        target.mSplitLineView = null;
        target.mMoreTv = null;
        target.mSmsLoginContainer = null;
        target.mPhoneViewWrapper = null;
        target.loginWithAccountTxtView = null;
        target.mInternationalPhoneView = null;
        target.nextStepBtn = null;
        target.mUserHelp = null;
        target.mSplitHelpView = null;

        // Each stored view was assigned in the constructor, so these calls act on real views.
        // Clearing the listener first means the view no longer keeps the listener objects built
        // from this binding and the activity.
        forgetPasswordClickView.setOnClickListener(null);
        forgetPasswordClickView = null;
        loginWithSmsClickView.setOnClickListener(null);
        loginWithSmsClickView = null;
        loginBtnClickView.setOnClickListener(null);
        loginBtnClickView = null;
        moreLinkClickView.setOnClickListener(null);
        moreLinkClickView = null;
        loginWithAccountClickView.setOnClickListener(null);
        loginWithAccountClickView = null;
        nextStepClickView.setOnClickListener(null);
        nextStepClickView = null;
        userHelpClickView.setOnClickListener(null);
        userHelpClickView = null;
    }

}
