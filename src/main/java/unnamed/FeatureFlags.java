/*
 * Each flag is a key plus a default, read and written through the preferences of ConfigFactory's
 * instance on every call, so nothing is cached here. All flags default to false, and adding a flag
 * needs only a new unique key.
 */
package unnamed;

/**
 * The debug screen's feature flags. Each is kept in the app's store, so it holds across restarts.
 */
public class FeatureFlags {

    /**
     * One flag: its key in the app store and its value until it is set.
     */
    public static class Flag {
        private final String key;
        private final boolean defValue;

        /**
         * Package-private, so flags can only be declared in this package.
         */
        Flag(String key, boolean defValue) {
            this.key = key;
            this.defValue = defValue;
        }

        public Boolean get() {
            // Reads the store on every call, so a value set from another screen shows at once. A
            // key never written gives defValue.
            return ConfigFactory.getInstance().getPreferences().getBoolean(key, defValue);
        }

        public void set(boolean value) {
            // Writes the key only. Once it is set, defValue no longer matters for that key, even
            // if it later changes in code.
            ConfigFactory.getInstance().getPreferences().setBoolean(key, value);
        }
    }

    /**
     * Keys must stay stable: renaming one reverts that flag to false, because the old stored value
     * is no longer read.
     */
    public static final Flag openSslLib = new Flag("debug_open_ssl_lib", false);
    public static final Flag closeWeChat = new Flag("debug_close_wechat", false);
    public static final Flag voipSdkTest = new Flag("debug_voip_sdk_test", false);
    public static final Flag stopPullRecord = new Flag("debug_stop_pull_record", false);
    public static final Flag showAccountDetail = new Flag("debug_show_account_detail", false);
    public static final Flag vConsole = new Flag("debug_vconsole", false);
    public static final Flag uiDebugTool = new Flag("debug_ui_debug_tool", false);
    public static final Flag privacyLog = new Flag("debug_privacy_log", false);
    public static final Flag previewEngineInit = new Flag("debug_preview_engine_init", false);
    public static final Flag webviewResDownload = new Flag("debug_webview_res_download", false);
    public static final Flag jankMonitor = new Flag("debug_jank_monitor", false);
}
