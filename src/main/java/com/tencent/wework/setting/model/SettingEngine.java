package com.tencent.wework.setting.model;

import com.tencent.weworklocal.server.EnterpriseServer;

/**
 * The enterprise's settings, as its server gives them.
 */
public class SettingEngine {

    private static final SettingEngine INSTANCE = new SettingEngine();

    public static SettingEngine getInstance() {
        return INSTANCE;
    }

    /**
     * Whether a user may ask an administrator to let a new device in.
     */
    public boolean isDeviceVerifyEnabled() {
        return EnterpriseServer.get().corp().deviceApply;
    }
}
