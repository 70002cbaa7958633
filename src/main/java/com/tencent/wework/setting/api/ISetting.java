/*
 * Service interface for settings queries and actions. get() resolves the implementation through
 * MK.service, and @ImplApi names the class that supplies it. Callers use it for display flags,
 * config lookup by key, the enterprise administration send-message screen and enterprise app main
 * helper setup.
 */
package com.tencent.wework.setting.api;

import android.content.Context;
import android.content.Intent;

import com.tencent.wecomponent.IApi;
import com.tencent.wecomponent.MK;
import com.tencent.wecomponent.annotation.ImplApi;

import unnamed.EnterpriseAppMainHelper;
import unnamed.EnterpriseAppMainListener;

@ImplApi(name = "com.tencent.weworklocal.setting.temp.SettingApiImpl")
public interface ISetting extends IApi {
    static ISetting get() {
        return MK.service(ISetting.class);
    }

    boolean isEngNameMode();

    boolean isDarkModeMMKV();

    String getConfigOption(String key);

    String getCorpConfigOption(String key);


    Intent obtainIntent_EnterpriseAdministrationSendMessageActivity(Context context, long id);

    void startEnterpriseAdministrationSendMessageActivity(Context context, Intent intent);


    int getTencentHeadMode();

    boolean isShowWxaSwitchStyle();

    EnterpriseAppMainHelper initEnterpriseAppMainHelper(EnterpriseAppMainListener enterpriseAppMainListener);


}
