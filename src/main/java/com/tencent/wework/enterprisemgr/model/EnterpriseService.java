/*
 * One shared instance reports the user's enterprises from the current profile alone.
 * getCurrentEnterpriseEntity wraps the current corp's short name as an active entity, and
 * getMyEnterpriseList holds at most that one entity. Binding writes the login user's name as the
 * member's Wx nick name in SettingServer, then answers on the main thread.
 */
package com.tencent.wework.enterprisemgr.model;

import android.app.Activity;

import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.server.SettingServer;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccountInfoProvider;
import unnamed.CorpInfoHelper;
import unnamed.ThreadUtil;

/**
 * The user's enterprises: the current one, leaving its profile, and binding a Wx user to the
 * account in it.
 */
public class EnterpriseService {

    private static final EnterpriseService INSTANCE = new EnterpriseService();

    public static EnterpriseService getInstance() {
        return INSTANCE;
    }

    public void logoutCurrentProfile() {
        Application.getInstance().GetProfileManager().logout();
    }

    public EnterpriseEntity getCurrentEnterpriseEntity() {
        // Returns a new object on each call, and null when no profile exists.
        return AccountInfoProvider.isProfileExist() ? new EnterpriseEntity(CorpInfoHelper.getCurrentCorpShortName(), true) : null;
    }

    public List<EnterpriseEntity> getMyEnterpriseList() {
        List<EnterpriseEntity> list = new ArrayList<>();
        // The method is called twice, so the list holds a second new object rather than the one
        // tested; with no profile the list is empty.
        if (getCurrentEnterpriseEntity() != null) {
            list.add(getCurrentEnterpriseEntity());
        }
        return list;
    }

    /**
     * Binds the user's own Wx user (the Wx authorization is not had here: it is the user's name);
     * answers 0 with the enterprise's new brief info.
     */
    public void localDoBindWeixin(Activity activity, ICommonResultCallback callback) {
        // The write happens on the caller's thread, before the callback is posted.
        SettingServer.get().member(AccountInfoProvider.getVid()).wxNickName = AccountInfoProvider.getLoginUser().getName();
        ThreadUtil.runOnMainThread(() -> callback.onResult(0,
                Application.getInstance().GetProfileManager().GetCurrentProfile().GetCorpBriefInfo()));
    }
}
