package unnamed;

import com.tencent.weworklocal.server.EnterpriseServer;

/**
 * The enterprise's login settings, as its server gives them.
 */
public class LoginSettings {

    /**
     * 0 for the app's own passwords; above 0 when accounts log in through a domain directory.
     */
    public int getAuthType() {
        return EnterpriseServer.get().corp().authType;
    }

    /**
     * Whether passwords follow the stricter rule (8 to 20 characters of three kinds).
     */
    public boolean isNewPasswordRule() {
        return EnterpriseServer.get().corp().newPasswordRule;
    }
}
