/*
 * Static reads about the current enterprise. Most come from SettingServer's corp, getCorpName from
 * EnterpriseServer's, and getCurrentCorpInfo from the current profile. Every call reads them
 * afresh, so the answers follow any change there. Several methods take a user but answer for the
 * current enterprise.
 */
package unnamed;

import com.tencent.wework.enterprisemgr.model.EnterpriseService;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.model.User;
import com.tencent.weworklocal.foundation.model.pb.Corpinfo;
import com.tencent.weworklocal.server.EnterpriseServer;
import com.tencent.weworklocal.server.SettingServer;

/**
 * What the app shows of an enterprise.
 */
public class CorpInfoHelper {

    /**
     * The enterprise's name, or "" for one this server does not serve.
     */
    public static String getCorpName(long corpId) {
        EnterpriseServer.Corp corp = EnterpriseServer.get().corp();
        // Only the one enterprise EnterpriseServer holds has a name; any other id gives "".
        return corp.id == corpId ? corp.name : "";
    }

    // The current enterprise, as the settings screens show it.

    private static SettingServer.Corp corp() {
        return SettingServer.get().corp;
    }

    public static String getCurrentCorpShortName() {
        return corp().shortName;
    }

    public static boolean isCurrentCorpVerified() {
        return corp().verified;
    }

    public static boolean isCurrentCorpAuthLicence() {
        return corp().authLicence;
    }

    /**
     * Whether the enterprise keeps this field (1 mobile, 2 mail) from people outside it.
     */
    public static boolean isExternalFieldClosed(int field) {
        // With closed fields {2}, isExternalFieldClosed(2) is true and isExternalFieldClosed(1) is
        // false.
        return AndroidUtil.arrayContains(corp().closedExternalFields, field);
    }

    public static boolean isRedEnvelopeEnabled() {
        return corp().redEnvelope;
    }

    public static Corpinfo.CorpConfig getCurrentCorpInfo() {
        // Reads the current profile rather than a server, so it needs a logged-in user.
        return Application.getInstance().GetProfileManager().GetCurrentProfile().getCorpInfo();
    }

    public static boolean isPrivacyEnabled() {
        return corp().privacy;
    }

    /**
     * The user's enterprise is verified (every user here belongs to the current one).
     */
    public static boolean isCorpVerified(User user) {
        // The user is not read; the answer is the current enterprise's.
        return isCurrentCorpVerified();
    }

    /**
     * The enterprise's name as people outside see it on the user's card.
     */
    public static String getMaskedCorpShortName(User user) {
        // The user is not read; every card shows the current enterprise's short name.
        return corp().shortName;
    }

    public static String getExternalCorpShortName(User user, String defaultName) {
        // An empty defaultName falls back to EnterpriseServer's name for SettingServer's corp id.
        // That name is "" when the two servers hold different enterprises.
        return StringUtil.isEmpty(defaultName) ? getCorpName(corp().id) : defaultName;
    }

    public static EnterpriseService getEnterpriseManager() {
        return EnterpriseService.getInstance();
    }

    public static boolean isCurrentCorp(long corpId) {
        // Compares with AccountInfoProvider's corp id, not SettingServer's.
        return corpId == AccountInfoProvider.getCorpId();
    }
}
