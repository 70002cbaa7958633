/*
 * One shared instance reads and writes a single boolean in the app's preferences, and detailed
 * logging stays off until it is set.
 */
package unnamed;

/**
 * Log settings kept in the app's store: logcat output with detailed logs.
 */
public class LogSettings {

    private static final LogSettings INSTANCE = new LogSettings();
    private static final String KEY_DETAILED_LOG = "log_detailed_enabled";

    public static LogSettings getInstance() {
        return INSTANCE;
    }

    public boolean isDetailedLogEnabled() {
        // Nothing is cached here: each call reads the store, and gives false when the key was
        // never written.
        return ConfigFactory.getInstance().getPreferences().getBoolean(KEY_DETAILED_LOG, false);
    }

    public void setDetailedLogEnabled(boolean enabled) {
        ConfigFactory.getInstance().getPreferences().setBoolean(KEY_DETAILED_LOG, enabled);
    }
}
