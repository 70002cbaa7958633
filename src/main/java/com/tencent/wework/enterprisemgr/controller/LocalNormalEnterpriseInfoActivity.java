/*
 * A login-flow screen that shows the current corp's name as the main title, the account name
 * beneath it, and one button to enter. It is launched for a result; pressing the button sets
 * RESULT_OK and then hands control to LoginHelper.enterApp.
 */
package com.tencent.wework.enterprisemgr.controller;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jsnx.wechat.R;
import com.tencent.wework.common.controller.CommonActivity;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.login.views.BigTitleView;

import unnamed.AccountInfoProvider;
import unnamed.CorpInfoHelper;
import unnamed.LoginHelper;

/**
 * The enterprise the account just logged in to; entering it opens the app.
 */
public class LocalNormalEnterpriseInfoActivity extends CommonActivity {

    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, LocalNormalEnterpriseInfoActivity.class), requestCode);
    }

    @Override
    public int baseContentLayout() {
        return R.layout.login_step_layout;
    }

    @Override
    public boolean isLoginActivity() {
        // Returning true marks this as a login screen to CommonActivity.
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        BigTitleView title = findViewById(R.id.big_title_view);
        title.setMainTitle(CorpInfoHelper.getCorpName(AccountInfoProvider.getCorpId()));
        title.setSubTitle(AccountInfoProvider.getAccountName());
        ConfigurableTextView button = findViewById(R.id.action_btn);
        button.setText(R.string.login_enter_enterprise);
        button.setOnClickListener((View v) -> {
            // The result is set before entering the app so that it is already in place whenever
            // this activity finishes.
            setResult(RESULT_OK);
            LoginHelper.enterApp(this);
        });
    }
}
