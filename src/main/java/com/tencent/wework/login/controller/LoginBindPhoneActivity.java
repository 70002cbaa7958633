/*
 * Screen with one button that binds the verified mobile. createIntent formats the number into a
 * single display string for the subtitle. The button's callback enters the app on success.
 * Otherwise it shows the error in an alert and leaves the user here to retry.
 */
package com.tencent.wework.login.controller;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jsnx.wechat.R;
import com.tencent.wework.common.controller.CommonActivity;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.login.views.BigTitleView;

import unnamed.AndroidUtil;
import unnamed.DialogUtil;
import unnamed.LoginHelper;
import unnamed.LoginManager;
import unnamed.PhoneFormatUtil;

/**
 * Binds the mobile that verified a new device to the account, then enters the app.
 */
public class LoginBindPhoneActivity extends CommonActivity {

    public static Intent createIntent(Context context, LoginBindPhoneAuthActivity.Companion.Param param) {
        return new Intent(context, LoginBindPhoneActivity.class)
                .putExtra("extra_phone", "+" + param.getCountryCode() + " " + PhoneFormatUtil.formatMobile(param.getPhone()));
    }

    @Override
    public int baseContentLayout() {
        return R.layout.login_step_layout;
    }

    @Override
    public boolean isLoginActivity() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        BigTitleView title = findViewById(R.id.big_title_view);
        title.setMainTitle(getString(R.string.login_bind_mobile_title));
        title.setSubTitle(getIntent().getStringExtra("extra_phone"));
        ConfigurableTextView button = findViewById(R.id.action_btn);
        button.setText(R.string.login_bind_mobile);
        button.setOnClickListener((View v) -> LoginManager.bindMobile((errCode, appDataCode, localDataCode, account, user) -> {
            // errCode 0 is success; any other code keeps this screen open.
            if (errCode == 0) {
                LoginHelper.enterApp(this);
            } else {
                DialogUtil.showAlert(this, null, LoginHelper.getErrorMessage(errCode), AndroidUtil.getString(R.string.common_ok), null);
            }
        }));
    }
}
