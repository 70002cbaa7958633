/*
 * Answers account questions from two sources. The mobile check looks up LoginManager's account
 * name in EnterpriseServer, while the admin and logged-in checks defer to AccountInfoProvider.
 */
package unnamed;

import com.tencent.weworklocal.server.EnterpriseServer;

/**
 * What the server knows of the account being logged in (or else the logged-in one).
 */
public class AccountManager {

    /**
     * Whether the account's mobile has been confirmed as its own.
     */
    public boolean isMobileBound() {
        String name = LoginManager.getLoginAccount();
        // An empty name answers false with no server lookup, and a name the server doesn't find
        // also answers false.
        EnterpriseServer.Account account = StringUtil.isEmpty(name) ? null : EnterpriseServer.get().findAccount(name);
        return account != null && account.mobileBound;
    }

    public boolean hasAdminPermission() {
        return AccountInfoProvider.isCurrentUserEnterpriseAdmin();
    }

    public boolean isLoggedIn() {
        return AccountInfoProvider.isProfileExist();
    }
}
