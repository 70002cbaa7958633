package com.tencent.wework.launch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.jsnx.wechat.R;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.setting.controller.MainSettingFragment;

import unnamed.AccountInfoProvider;
import unnamed.ContactListUtils;

/**
 * The main screen, opened by the launcher: the tab content above the tab bar. The logged-in user
 * sees the settings tab.
 */
public class WwMainActivity extends SuperActivity {

    /**
     * The tag of the workbench tab's fragment, when the tab bar has one.
     */
    public static final String TAB_WORKBENCH = "tab_workbench";

    /**
     * Nobody logged in: the login opens instead.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!AccountInfoProvider.isProfileExist()) {
            ContactListUtils.openLoginPage(this, false);
            finish();
        } else if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.main_tab_content, new MainSettingFragment()).commit();
        }
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.ww_main_activity, null);
    }

    public boolean isWorkbenchTabShown() {
        return getSupportFragmentManager().findFragmentByTag(TAB_WORKBENCH) != null;
    }
}
