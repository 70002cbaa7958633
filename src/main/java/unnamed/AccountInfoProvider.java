package unnamed;

import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.Profile;

/**
 * What the screens read of the logged-in account; zero or empty when nobody is logged in.
 */
public class AccountInfoProvider {

    private static Profile profile() {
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
}
