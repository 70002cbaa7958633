/*
 * Shows a title naming the account and one button that sends an application to use this device for
 * that account. The server's answer is shown as a toast and the screen then closes, whatever the
 * result. start puts the name into "extra_name", the only input that initView reads.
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
import unnamed.LoginHelper;
import unnamed.LoginManager;
import unnamed.ToastUtil;

/**
 * Asks an administrator to let the account log in on this device.
 */
public class LoginNewDeviceApplyActivity extends CommonActivity {

    public static void start(Context context, String name) {
        // The extra key here must match the one initView reads back.
        AndroidUtil.startActivitySafely(context, new Intent(context, LoginNewDeviceApplyActivity.class).putExtra("extra_name", name));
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
        // Final so the click lambda can capture it; the same name fills the subtitle and goes into
        // the application.
        final String name = getIntent().getStringExtra("extra_name");
        BigTitleView title = findViewById(R.id.big_title_view);
        title.setMainTitle(getString(R.string.login_apply_new_device));
        title.setSubTitle(getString(R.string.login_apply_new_device_tips, name));
        title.setSubTitleMutiLine();
        ConfigurableTextView button = findViewById(R.id.action_btn);
        button.setText(R.string.login_apply);
        button.setOnClickListener((View v) -> LoginManager.applyNewDevice(name, (errCode, data) -> {
            // Code 0 shows the applied text and any other code its mapped error message; finish
            // runs in both cases.
            ToastUtil.show(errCode == 0 ? getString(R.string.login_applied) : LoginHelper.getErrorMessage(errCode), 0);
            finish();
        }));
    }
}
