/*
 * Reads the logged-in account from the profile manager's current profile, giving 0, "" or null
 * when there is none. The avatar, admin flag and gid come from SettingServer's member under that
 * account's vid. canSendFeedback combines the profile check with the corporation's feedback
 * switch. getLoginUserInfo and refreshUserInfo build a UserInfo2 around a callback, and a refresh
 * posts the login user to UserInfo2.notifyUpdate on the main thread.
 */
package unnamed;

import android.app.Activity;

import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.Profile;
import com.tencent.weworklocal.foundation.model.User;
import com.tencent.weworklocal.server.SettingServer;

/**
 * What the screens read of the logged-in account; zero or empty when nobody is logged in.
 */
public class AccountInfoProvider {

    private static Profile profile() {
        // Looked up on every call, so a profile change is seen by the next read.
        return Application.getInstance().GetProfileManager().GetCurrentProfile();
    }

    public static boolean isProfileExist() {
        return profile() != null;
    }

    public static long getVid() {
        Profile profile = profile();
        return profile == null ? 0 : profile.getVid();
    }

    public static long getCorpId() {
        Profile profile = profile();
        return profile == null ? 0 : profile.getCorpId();
    }

    public static String getAccountName() {
        Profile profile = profile();
        return profile == null ? "" : profile.getAccountName();
    }

    // The logged-in user's details, as the settings screens show them.

    public static User getLoginUser() {
        Profile profile = profile();
        return profile == null ? null : profile.getServiceManager().GetDepartmentService().LoginUser();
    }

    private static SettingServer.Member member() {
        // With no profile getVid gives 0, so the member is whatever SettingServer returns for vid
        // 0.
        return SettingServer.get().member(getVid());
    }

    /**
     * The user as known now; with refresh, the details are read again and reach every callback.
     */
    public static UserInfo2 getLoginUserInfo(UserInfo2.UserInfoCallback callback, boolean refresh) {
        // Built from the user as known now; with no profile, a null user is passed to
        // UserInfo2.create as is.
        UserInfo2 info = UserInfo2.create(getLoginUser(), callback, null);
        if (refresh) {
            refreshUserInfo(callback, true);
        }
        return info;
    }

    public static UserInfo2 getLoginUserInfo(UserInfo2.UserInfoCallback callback) {
        return getLoginUserInfo(callback, false);
    }

    public static void refreshUserInfo(UserInfo2.UserInfoCallback callback, boolean force) {
        UserInfo2.create(null, callback, null);
        User user = getLoginUser();
        // The update is skipped when nobody is logged in. Otherwise it is posted to the main
        // thread rather than run on the caller's thread.
        if (user != null) {
            ThreadUtil.runOnMainThread(() -> UserInfo2.notifyUpdate(user));
        }
    }

    public static String getLoginUserHeadUrl() {
        return member().avatarUrl;
    }

    public static boolean isCurrentUserEnterpriseAdmin() {
        return member().admin;
    }

    /**
     * The user's global id, the same in every enterprise the user belongs to.
     */
    public static long getGid() {
        return member().gid;
    }

    public static boolean isFeedbackDisabled() {
        return SettingServer.get().corp.feedbackDisabled;
    }

    public static boolean canSendFeedback() {
        // isProfileExist runs first, so with nobody logged in the corporation's switch is not
        // read.
        return isProfileExist() && !isFeedbackDisabled();
    }

    /**
     * Forgets the login in progress and the logged-in profile.
     */
    public static void clearLoginState(Activity activity) {
        AndroidUtil.clearLoginInfo(activity);
    }
}
