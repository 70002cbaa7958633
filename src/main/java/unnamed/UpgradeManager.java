/*
 * Decides whether an upgrade exists by comparing the version name held in SettingServer with the
 * app's own. Any newer name is remembered in a static field, which needUpgrade and
 * getNewVersionName read afterwards. checkUpgrade must run before those can answer true.
 */
package unnamed;

import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;
import com.tencent.weworklocal.server.SettingServer;

/**
 * The app's upgrade: asks the server for the newest version and compares it with this one.
 */
public class UpgradeManager {

    /**
     * Null means no newer version is known. Each checkUpgrade overwrites this field, so a later
     * check can clear it again.
     */
    private static String newVersionName;

    public static boolean isServerCompatible() {
        return SettingServer.get().upgrade.serverCompatible;
    }

    public static boolean needUpgrade() {
        return newVersionName != null;
    }

    public static String getNewVersionName() {
        return newVersionName;
    }

    /**
     * Answers 0 with whether a newer version was found (a Boolean).
     */
    public static void checkUpgrade(boolean byUser, ICommonResultCallback callback) {
        String latest = SettingServer.get().upgrade.versionName;
        // For example, latest "4.10.0" against the app's "4.9.1" compares to 1, so newVersionName
        // becomes "4.10.0". Equal or older names leave it null.
        newVersionName = compare(latest, AndroidUtil.getVersionName()) > 0 ? latest : null;
        boolean found = newVersionName != null;
        if (!byUser) {
            // A newer version that the app found itself lights the settings and check-update rows.
            RedPointState.settingDetailSecondRedPoint.set(found);
            RedPointState.CHECK_UPDATE.set(found);
        }
        // The answer goes through runOnMainThread, so a caller on the main thread receives it
        // before checkUpgrade returns. The code passed is always 0.
        ThreadUtil.runOnMainThread(() -> callback.onResult(0, found));
    }

    /**
     * Compares dotted versions number by number: "4.10.0" is above "4.9.1".
     */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // Missing parts count as 0, so "4.9" equals "4.9.0". Every part must be a plain
            // integer, or parseInt throws NumberFormatException.
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }
}
