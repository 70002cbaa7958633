/*
 * Locks the login server in every build except a local one, as read from
 * AppBuildConfig.isLocalVersion.
 */
package unnamed;

/**
 * Where this build runs: a local build lets the user set the login server.
 */
public class EnvUtil {

    public static boolean isLoginServerLocked() {
        return !AppBuildConfig.isLocalVersion;
    }
}
