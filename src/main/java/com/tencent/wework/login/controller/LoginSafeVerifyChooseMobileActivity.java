/*
 * Shows the phone number a safe-verify step will use and lets the user confirm it is theirs or say
 * it is not. The number, its international code and whether it is already authenticated come from
 * intent extras written by createIntent(). initData() reads them into fields that updateView()
 * formats and onClick() sends. Confirming asks LoginHelper to send a verification code to that
 * number, shows a progress indicator and reports back through SafeVerifySendCodeCallback; denying
 * opens the mobile input screen in change mode. The top bar's back button closes the screen.
 */
package com.tencent.wework.login.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jsnx.wechat.R;
import com.tencent.wework.common.LightSuperActivity;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.weworklocal.foundation.model.pb.Common;

import unnamed.AndroidUtil;
import unnamed.LoginHelper;
import unnamed.PhoneFormatUtil;
import unnamed.SafeVerifySendCodeCallback;

/**
 * 验证手机是否是自己绑定的手机的 Activity
 */
public class LoginSafeVerifyChooseMobileActivity extends LightSuperActivity implements View.OnClickListener, TopBarView.OnButtonClickedListener {

    /**
     * 当前手机号码是否是已经认证过的
     */
    private boolean isAuth;
    /**
     * Held as text and converted to bytes only when the code request is built.
     */
    private String mInternationalCode;
    private String mMobile;

    /**
     * Holds the views found in initUI(); it is created with the activity, so it exists before any
     * lookup.
     */
    private LoginSafeVerifyChooseMobileActivity.ChooseMobileViewHolder viewHolder = new LoginSafeVerifyChooseMobileActivity.ChooseMobileViewHolder();

    static final class ChooseMobileViewHolder {
        TopBarView topBarView;
        ImageView phoneImageView;
        TextView currentPhoneNumberView;
        ConfigurableTextView firstActionButton;
        ConfigurableTextView secondActionButton;
        TextView tipView;
        TextView labelCurrentPhoneNumberView;

        private ChooseMobileViewHolder() {}
    }

    /**
     * These static accessors give code outside the instance read access to the private values
     * taken from the intent.
     */
    public static boolean isAuth(LoginSafeVerifyChooseMobileActivity activity) {
        return activity.isAuth;
    }

    public static String getInternationalCode(LoginSafeVerifyChooseMobileActivity activity) {
        return activity.mInternationalCode;
    }

    public static String getMobile(LoginSafeVerifyChooseMobileActivity activity) {
        return activity.mMobile;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initUI() finds views in it, and initUI() must run before
        // updateView(), which writes into those views.
        setContentView(R.layout.login_safe_verify_choose_mobile_layout);

        initUI();
        updateView();

    }

    private void initUI() {
        viewHolder.topBarView = findViewById(com.tencent.wework.login.R.id.top_bar_view);
        // Slot 1 gets the back arrow, and onTopBarViewButtonClicked treats the same id as back.
        viewHolder.topBarView.setButton(1, com.tencent.wework.login.R.drawable.top_bar_back_black, null);
        // Background resource 0 removes the button's background.
        viewHolder.topBarView.getButton(1).setBackgroundResource(0);
        viewHolder.topBarView.setBackgroundColor(getResources().getColor(com.tencent.wework.login.R.color.white));
        viewHolder.topBarView.setOnButtonClickedListener(this);

        viewHolder.phoneImageView = findViewById(R.id.phone_image);
        viewHolder.currentPhoneNumberView = findViewById(R.id.current_phone_number);

        viewHolder.firstActionButton = findViewById(R.id.action_btn_first);
        viewHolder.firstActionButton.setOnClickListener(this);
        viewHolder.secondActionButton = findViewById(R.id.action_btn_second);
        viewHolder.secondActionButton.setOnClickListener(this);
        viewHolder.tipView = findViewById(com.tencent.wework.login.R.id.tip);
        viewHolder.labelCurrentPhoneNumberView = findViewById(R.id.label_current_phone_number);
    }

    private void updateView() {
        viewHolder.phoneImageView.setImageResource(R.drawable.login_safe_phone_icon);

        // Example: code "1" and mobile "5551234" give "+1 " followed by PhoneFormatUtil's form of
        // the mobile. When the number is not authenticated, the unconfirmed tip is appended in
        // parentheses.
        String phoneNumberStr = "+" + mInternationalCode + " " + PhoneFormatUtil.formatMobile(mMobile);
        if (!isAuth) {
            phoneNumberStr = phoneNumberStr + "(" + AndroidUtil.getString(com.tencent.wework.login.R.string.tip_for_phone_number_no_confirm) + ")";
        }
        viewHolder.currentPhoneNumberView.setText(phoneNumberStr);
        viewHolder.tipView.setText(getString(com.tencent.wework.login.R.string.login_safe_verify_send_sms_tips));

        viewHolder.firstActionButton.setText(getString(com.tencent.wework.login.R.string.login_safe_verify_is_my_mobile));
        viewHolder.secondActionButton.setText(getString(com.tencent.wework.login.R.string.login_safe_verify_is_not_my_mobile));

        viewHolder.labelCurrentPhoneNumberView.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        mInternationalCode = getIntent().getStringExtra("extra_key_international_code");
        mMobile = getIntent().getStringExtra("extra_key_mobile");
        // A missing extra counts as not authenticated, which adds the unconfirmed note to the
        // number.
        isAuth = getIntent().getBooleanExtra("extra_key_is_auth", false);
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int id) {
        if (id == 1) {
            finish();
        }
    }

    @Override
    public boolean isLoginActivity() {
        return true;
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        if (id == R.id.action_btn_first) {
            // The request item carries both parts as byte arrays, encoded here with the platform
            // default charset.
            Common.PhoneItem phoneItem = new Common.PhoneItem();
            phoneItem.internationalCode = mInternationalCode.getBytes();
            phoneItem.phoneNumber = mMobile.getBytes();
            showProgress(getString(com.tencent.wework.login.R.string.common_waiting));
            LoginHelper.loginSafeVerifyGetVerifyCode(phoneItem, new SafeVerifySendCodeCallback(this));
        } else if (id == R.id.action_btn_second) {
            // Passes false and the ordinal of TYPE_CHANGE to the input screen; finish() is not
            // called, so this screen stays underneath it.
            startActivity(LoginSafeVerifyMobileInputActivity.createIntent(this, false, LoginSafeVerifyMobileInputActivity.MOBILE_INPUT_TYPE.TYPE_CHANGE.ordinal()));
        }
    }


    /**
     * The keys here must match those read in initData(), so renaming one means changing both
     * places.
     */
    public static Intent createIntent(Context context, boolean isAuth, String internationalCode, String mobile) {
        Intent intent = new Intent(context, LoginSafeVerifyChooseMobileActivity.class);
        intent.putExtra("extra_key_is_auth", isAuth);
        intent.putExtra("extra_key_international_code", internationalCode);
        intent.putExtra("extra_key_mobile", mobile);
        return intent;
    }
}
