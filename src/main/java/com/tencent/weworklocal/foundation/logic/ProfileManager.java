/*
 * Holds the current Profile in memory and keeps a copy of its UserInfo in the settings as Base64
 * protobuf bytes. The first GetCurrentProfile restores the profile from the settings. login and
 * logout set the restored flag themselves, so a later first read does not replace their result
 * with the stored value.
 */
package com.tencent.weworklocal.foundation.logic;

import android.util.Base64;

import com.google.protobuf.nano.MessageNano;
import com.tencent.weworklocal.foundation.model.pb.Common;

import unnamed.AppLog;
import unnamed.ConfigFactory;

/**
 * Keeps the logged-in profile: a login creates it, a logout clears it, and the user it was made
 * from is kept in the app's settings so that it survives a restart.
 */
public class ProfileManager {

    private static final String KEY_CURRENT_USER = "key_current_profile_user";

    private Profile currentProfile;
    /**
     * True once the stored user has been read or replaced, so the restore happens at most once per
     * instance.
     */
    private boolean restored;

    /**
     * The logged-in profile, or null when nobody is logged in.
     */
    public Profile GetCurrentProfile() {
        if (!restored) {
            restored = true;
            String saved = ConfigFactory.getInstance().getPreferences().getString(KEY_CURRENT_USER, null);
            if (saved != null) {
                try {
                    currentProfile = new Profile(Common.UserInfo.parseFrom(Base64.decode(saved, Base64.NO_WRAP)));
                } catch (Exception e) {
                    // An unreadable stored value is logged and kept, and the profile stays null;
                    // restored is already true, so it is not tried again.
                    AppLog.w("ProfileManager", "restore", e);
                }
            }
        }
        return currentProfile;
    }

    public Profile login(Common.UserInfo user) {
        // Set before assigning, so a later GetCurrentProfile never replaces this profile with an
        // older stored one.
        restored = true;
        currentProfile = new Profile(user);
        ConfigFactory.getInstance().getPreferences().setString(KEY_CURRENT_USER,
                Base64.encodeToString(MessageNano.toByteArray(user), Base64.NO_WRAP));
        return currentProfile;
    }

    public void logout() {
        restored = true;
        currentProfile = null;
        ConfigFactory.getInstance().getPreferences().remove(KEY_CURRENT_USER);
    }
}
