/*
 * Reads corp switches, the tab app and red points from the server data, and keeps the user's read
 * marks and English-name choice in the user config. Red points are dotted keys that SettingServer
 * lists. A key counts as shown while it or any key below it has no read mark. loadRedPoints copies
 * two such answers into RedPointState flags, and markRead and clearRedPoint write the read marks
 * that later isRedPointShow calls check.
 */
package com.tencent.wework.setting.model;

import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.weworklocal.foundation.model.pb.WwLoginKeys;
import com.tencent.weworklocal.server.EnterpriseServer;
import com.tencent.weworklocal.server.SettingServer;

import java.util.Arrays;

import unnamed.ConfigFactory;
import unnamed.RedPointState;
import unnamed.UpgradeManager;

/**
 * The enterprise's settings, as its server gives them.
 */
public class SettingEngine {

    /**
     * One eagerly created instance; the class keeps no fields of its own, so all state lives in
     * the servers and the user config.
     */
    private static final SettingEngine INSTANCE = new SettingEngine();

    public static SettingEngine getInstance() {
        return INSTANCE;
    }

    /**
     * Whether a user may ask an administrator to let a new device in.
     */
    public boolean isDeviceVerifyEnabled() {
        // Read from EnterpriseServer's corp(), unlike the corp switches further down, which come
        // from SettingServer's corp field.
        return EnterpriseServer.get().corp().deviceApply;
    }

    // Red points: the server names the new things (keys such as "rp.setting.about"); one the user
    // has seen is kept as read. A key shows while it or a key under it is unread.

    private static final String READ_PREFIX = "red_point_read_";

    public boolean isRedPointShow(String key) {
        ConfigFactory.Config config = ConfigFactory.getInstance().getUserConfig();
        for (String point : SettingServer.get().redPoints) {
            // The appended "." limits matches to whole segments. For the key "rp.setting",
            // "rp.setting" and "rp.setting.about" match, but "rp.settings" does not. A point with
            // no stored read mark defaults to unread, and an empty server list always gives false.
            if ((point.equals(key) || point.startsWith(key + ".")) && !config.getBoolean(READ_PREFIX + point, false)) {
                return true;
            }
        }
        return false;
    }

    /**
     * isRedPointShown, hasRedPoint and hasRedPointInTree all return exactly what isRedPointShow
     * returns.
     */
    public boolean isRedPointShown(String key) {
        return isRedPointShow(key);
    }

    public boolean hasRedPoint(String key) {
        return isRedPointShow(key);
    }

    public boolean hasRedPointInTree(String key) {
        return isRedPointShow(key);
    }

    /**
     * Also reports a shown red point.
     */
    public boolean isRedPointShowWithReport(String key) {
        boolean shown = isRedPointShow(key);
        if (shown) {
            // A report is sent on every call that finds the point shown, not once per point.
            StatisticsUtil.reportEvent(0, key);
        }
        return shown;
    }

    /**
     * Loads the points that rows show by a flag: the settings row for any rp.setting point, the
     * about row for rp.setting.about or a newer version, which the upgrade check looks for.
     */
    public void loadRedPoints() {
        // The upgrade check is started with a callback that ignores its result; the about flag
        // below reads UpgradeManager.needUpgrade directly.
        UpgradeManager.checkUpgrade(false, (errCode, data) -> { });
        RedPointState.settingDetailFirstRedPoint.set(isRedPointShow("rp.setting"));
        // An unread "rp.setting.about" also matches the "rp.setting" check above, so it turns on
        // both flags.
        RedPointState.aboutRedPoint.set(isRedPointShow("rp.setting.about") || UpgradeManager.needUpgrade());
    }

    public void clearRedPoint(String key) {
        // Writes a read mark for exactly this key; keys below it are left alone here, and markRead
        // handles those.
        ConfigFactory.getInstance().getUserConfig().setBoolean(READ_PREFIX + key, true);
    }

    /**
     * Whether names show the English name first; the user's own choice.
     */
    public boolean isEngNameMode() {
        // Defaults to false when the user has never set the option.
        return ConfigFactory.getInstance().getUserConfig().getBoolean("setting_eng_name_mode", false);
    }

    public void setEngNameMode(boolean engNameMode) {
        ConfigFactory.getInstance().getUserConfig().setBoolean("setting_eng_name_mode", engNameMode);
    }

    /**
     * Marks the key and the keys under it read, but for those the screen shows itself.
     */
    public void markRead(String key, String[] shownHere) {
        // The key itself is marked read even if the server does not list it.
        clearRedPoint(key);
        for (String point : SettingServer.get().redPoints) {
            // With key "rp.setting", listed points "rp.setting.about" and "rp.setting.new", and
            // shownHere holding "rp.setting.about", only "rp.setting" and "rp.setting.new" get
            // read marks. A null shownHere marks every point under the key.
            if (point.startsWith(key + ".") && (shownHere == null || !Arrays.asList(shownHere).contains(point))) {
                clearRedPoint(point);
            }
        }
    }

    public boolean isDeviceManagerEnabled() {
        return SettingServer.get().corp.deviceManager;
    }

    public boolean isSystemGestureLockEnabled() {
        return SettingServer.get().corp.systemGestureLock;
    }

    public boolean isPhoneModifyConfirmEnabled() {
        return SettingServer.get().corp.phoneModifyConfirm;
    }

    /**
     * Whether the tab application's info is taken from the settings rather than the corp's config.
     */
    public static boolean useSettingTabAppData() {
        // Static, unlike the other corp switches, though it reads the same SettingServer data.
        return SettingServer.get().corp.tabAppInSettings;
    }

    /**
     * The tab application as the settings have it, or null.
     */
    public WwLoginKeys.TabAppDataInfo getTabAppDataInfo() {
        SettingServer.TabApp tabApp = SettingServer.get().corp.tabApp;
        if (tabApp == null) {
            return null;
        }
        // A new object is built on every call, and only appId and hasTopBar are copied from the
        // settings. Its other fields keep their defaults.
        WwLoginKeys.TabAppDataInfo info = new WwLoginKeys.TabAppDataInfo();
        info.appId = tabApp.appId;
        info.hasTopBar = tabApp.hasTopBar;
        return info;
    }
}
