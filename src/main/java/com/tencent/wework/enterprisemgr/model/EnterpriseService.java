package com.tencent.wework.enterprisemgr.model;

import com.tencent.weworklocal.foundation.logic.Application;

/**
 * The user's enterprises: leaving the current one's profile.
 */
public class EnterpriseService {

    private static final EnterpriseService INSTANCE = new EnterpriseService();

    public static EnterpriseService getInstance() {
        return INSTANCE;
    }

    public void logoutCurrentProfile() {
        Application.getInstance().GetProfileManager().logout();
    }
}
