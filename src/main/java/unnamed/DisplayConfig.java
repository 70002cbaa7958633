/*
 * Decides for each field whether a card line shows. It combines a boolean from the current
 * profile's settings with the enterprise's check for closed external fields.
 */
package unnamed;

/**
 * Which lines of the user's card are shown, as the user's settings and the enterprise decide.
 */
public class DisplayConfig {

    private static boolean setting(String key) {
        // Without a profile, the settings are not read and every key answers false.
        return AccountInfoProvider.isProfileExist() && com.tencent.weworklocal.foundation.logic.Application.getInstance()
                .GetProfileManager().GetCurrentProfile().getSettings().getBool(key);
    }

    public boolean isPositionAvailable() {
        return true;
    }

    public boolean isEmailAvailable() {
        // Both conditions must allow the line: the user setting is on and external field 2 is not
        // closed. Mobile uses field 1.
        return setting("KEY_BOOL_VISITTINGCARD_MAIL") && !CorpInfoHelper.isExternalFieldClosed(2);
    }

    public boolean isMobilePhoneAvailable() {
        return setting("KEY_BOOL_VISITTINGCARD_MOBILE") && !CorpInfoHelper.isExternalFieldClosed(1);
    }
}
