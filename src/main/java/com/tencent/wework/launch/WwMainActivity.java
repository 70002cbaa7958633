package com.tencent.wework.launch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.jsnx.wechat.R;
import com.tencent.wework.common.controller.SuperActivity;

import unnamed.AccountInfoProvider;
import unnamed.ContactListUtils;

/**
 * The main screen, opened by the launcher: the tab content above the tab bar.
 */
public class WwMainActivity extends SuperActivity {

    /**
     * Nobody logged in: the login opens instead.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!AccountInfoProvider.isProfileExist()) {
            ContactListUtils.openLoginPage(this, false);
            finish();
        }
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.ww_main_activity, null);
    }

    @Override
    public void initView() {
        super.initView();
        getTopBar().setButton(2, 0, R.string.app_name);
    }
}
