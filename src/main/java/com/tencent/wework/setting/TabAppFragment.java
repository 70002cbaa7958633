/*
 * Shows a tab-level app page in a web fragment and decides whether to hide its top bar. initData
 * adds a flag to the arguments before the parent sets up. initView then asks shouldHideTopBar,
 * which compares the opened app id from the bundle with the tab-app info. getTabAppInfo loads that
 * info on first use, from SettingEngine or from the current profile's corp info as
 * SettingEngine.useSettingTabAppData chooses, and keeps it in tabAppInfo.
 */
package com.tencent.wework.setting;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.wework.common.web.JsWebFragment;
import com.tencent.wework.setting.model.SettingEngine;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.model.pb.Corpinfo;
import com.tencent.weworklocal.foundation.model.pb.WwLoginKeys;

public class TabAppFragment extends JsWebFragment {
    private final int fixedAppId = -2;
    private WwLoginKeys.TabAppDataInfo tabAppInfo = null;

    @Override
    public int getFixedAppId() {
        return fixedAppId;
    }

    @Override
    public boolean isTabApp() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        if (shouldHideTopBar()) {
            hideTopBar();
        }
        setTopBar(this.mRootView.findViewById(R.id.top_bar_view));
        updateTopBar(true, "");
    }

    @Override
    public void initData(Context context, AttributeSet attributeSet) {
        // The flag is written before super.initData runs, so it is already in the arguments when
        // the parent's initData executes.
        getArguments().putBoolean("extra_web_hide_tab_app_float", true);
        super.initData(context, attributeSet);
    }

    @Override
    public boolean shouldHideTopBar() {
        // A missing bundle or key gives 0, which can then only match a tab app whose appId is 0.
        long openAppId = this.mBundle != null ? this.mBundle.getLong("extra_open_app_id", 0L) : 0L;
        WwLoginKeys.TabAppDataInfo currentTabAppInfo = getTabAppInfo();
        // The bar is shown only when the opened app is the tab app and that app has a top bar. For
        // example, opening app 5 with tab app 5 and hasTopBar true shows it; any other id hides
        // it.
        if (currentTabAppInfo != null && currentTabAppInfo.appId == openAppId) {
            return !currentTabAppInfo.hasTopBar;
        }
        return true;
    }

    public WwLoginKeys.TabAppDataInfo getTabAppInfo() {
        // Only a non-null result is cached, so when either source returns null the next call asks
        // again.
        if (this.tabAppInfo == null) {
            if (SettingEngine.useSettingTabAppData()) {
                this.tabAppInfo = getRemoteTabAppInfo();
            } else {
                Corpinfo.TabAppInfo corpTabAppInfo = getCorpTabAppInfo();
                if (corpTabAppInfo != null) {
                    // Only appId and hasTopBar are copied from the corp record, so no other field
                    // of the new object is set here.
                    this.tabAppInfo = new WwLoginKeys.TabAppDataInfo();
                    this.tabAppInfo.appId = corpTabAppInfo.appid;
                    this.tabAppInfo.hasTopBar = corpTabAppInfo.hasTopBar;
                }
            }
        }
        return this.tabAppInfo;
    }

    public Corpinfo.TabAppInfo getCorpTabAppInfo() {
        return Application.getInstance().GetProfileManager().GetCurrentProfile().getCorpInfo().tabapp;
    }

    public WwLoginKeys.TabAppDataInfo getRemoteTabAppInfo() {
        return SettingEngine.getInstance().getTabAppDataInfo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}
