/*
 * A titled screen with one static lookup: getAppItemData needs no instance and asks
 * ServiceManager's open-api service for the application by its agent id.
 */
package com.tencent.wework.enterprise.controller;

import com.tencent.wework.common.controller.TitleActivity;
import com.tencent.wework.setting.model.AppItemData;
import com.tencent.weworklocal.foundation.logic.ServiceManager;

/**
 * An application of the enterprise.
 */
public class EnterpriseAppInfoActivity extends TitleActivity {

    /**
     * The application with this agent id, or null when the enterprise has none.
     */
    public static AppItemData getAppItemData(long agentId) {
        return ServiceManager.OpenApiService.appItemData(agentId);
    }
}
