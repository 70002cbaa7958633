/*
 * Reads the corporation's showPartyName flag from SettingServer on every call, so a changed
 * setting applies on the next read.
 */
package unnamed;

import com.tencent.weworklocal.server.SettingServer;

/**
 * How the enterprise wants the app to show things.
 */
public class AppConfig {

    /**
     * Whether a user's department is shown in place of the enterprise's name.
     */
    public boolean showPartyName() {
        return SettingServer.get().corp.showPartyName;
    }
}
