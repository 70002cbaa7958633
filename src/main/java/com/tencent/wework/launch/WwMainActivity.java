/*
 * Entry screen that either redirects to login or builds the tab host. On a fresh start it adds the
 * settings fragment. addTabApp may then add the corp's tab-app fragment hidden and create one bar
 * tab per fragment, each tagged with its fragment. selectTab shows the selected tab's fragment and
 * hides the rest in one transaction. Without a tab app no bar tabs are made, and the settings
 * fragment shows alone.
 */
package com.tencent.wework.launch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.jsnx.wechat.R;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.setting.TabAppFragment;
import com.tencent.wework.setting.controller.MainSettingFragment;
import com.tencent.wework.setting.model.AppItemData;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.ServiceManager;
import com.tencent.weworklocal.foundation.model.pb.Corpinfo;

import unnamed.AccountInfoProvider;
import unnamed.ContactListUtils;

/**
 * The main screen, opened by the launcher: the tab content above the tab bar. The logged-in user
 * sees the settings tab, and the enterprise's tab application beside it when it has one.
 */
public class WwMainActivity extends SuperActivity {

    /**
     * The tag of the workbench tab's fragment, when the tab bar has one.
     */
    public static final String TAB_WORKBENCH = "tab_workbench";
    public static final String TAB_APP = "tab_app";
    public static final String TAB_SETTING = "tab_setting";

    /**
     * Nobody logged in: the login opens instead.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen finishes after opening login, so the back key does not return to an empty
        // main screen.
        if (!AccountInfoProvider.isProfileExist()) {
            ContactListUtils.openLoginPage(this, false);
            finish();
        } else if (savedInstanceState == null) {
            Fragment settings = new MainSettingFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.main_tab_content, settings, TAB_SETTING).commit();
            addTabApp(Application.getInstance().GetProfileManager().GetCurrentProfile().getCorpInfo().tabapp, settings);
        }
    }

    /**
     * The enterprise's tab application, when it has one, becomes a tab beside the settings tab.
     */
    private void addTabApp(Corpinfo.TabAppInfo tabApp, Fragment settings) {
        // A null tab app and an app unknown to the open-api service both end here, and no tab is
        // made.
        AppItemData app = tabApp == null ? null : ServiceManager.OpenApiService.appItemData(tabApp.appid);
        if (app == null) {
            return;
        }
        Bundle args = new Bundle();
        args.putLong("extra_open_app_id", tabApp.appid);
        args.putString("extra_url", app.url);
        TabAppFragment fragment = new TabAppFragment();
        fragment.setArguments(args);
        // The fragment is added hidden so that the settings fragment stays visible until selectTab
        // decides.
        getSupportFragmentManager().beginTransaction().add(R.id.main_tab_content, fragment, TAB_APP).hide(fragment).commit();
        // Tab order follows the calls: the app first, then settings, and settings is selected at
        // start.
        addTab(app.appName, fragment);
        addTab(getString(R.string.main_bottom_tab_setting), settings);
        selectTab(settings);
    }

    private void addTab(String title, Fragment fragment) {
        TextView tab = (TextView) getLayoutInflater().inflate(R.layout.main_tab_item, findViewById(R.id.main_tab_bar), false);
        tab.setText(title);
        // The tag links the view to its fragment, and selectTab compares it by identity.
        tab.setTag(fragment);
        tab.setOnClickListener(v -> selectTab(fragment));
        ((ViewGroup) findViewById(R.id.main_tab_bar)).addView(tab);
    }

    /**
     * Shows the tab's fragment and hides the others.
     */
    private void selectTab(Fragment selected) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        ViewGroup bar = findViewById(R.id.main_tab_bar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            View tab = bar.getChildAt(i);
            // The identity comparison marks the one tab that holds this fragment, and every other
            // tab's fragment is hidden. With two tabs, exactly one fragment shows after commit.
            tab.setSelected(tab.getTag() == selected);
            if (tab.isSelected()) {
                transaction.show(selected);
            } else {
                transaction.hide((Fragment) tab.getTag());
            }
        }
        transaction.commit();
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.ww_main_activity, null);
    }

    public boolean isWorkbenchTabShown() {
        // True only while a fragment with this tag is in the manager.
        return getSupportFragmentManager().findFragmentByTag(TAB_WORKBENCH) != null;
    }
}
