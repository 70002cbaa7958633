/*
 * Keeps a debug switch in the app's preferences under one key. enable and disable write the key,
 * and isEnabled reads it, answering false when it was never set.
 */
package unnamed;

/**
 * Whether file preview takes its dynamically pulled component from the test environment; kept
 * in the app's store.
 */
public class TbsPreviewDebug {

    private static final String KEY_TEST_ENV = "tbs_preview_test_env";

    public static void enable() {
        ConfigFactory.getInstance().getPreferences().setBoolean(KEY_TEST_ENV, true);
    }

    public static boolean isEnabled() {
        return ConfigFactory.getInstance().getPreferences().getBoolean(KEY_TEST_ENV, false);
    }

    public static void disable() {
        ConfigFactory.getInstance().getPreferences().setBoolean(KEY_TEST_ENV, false);
    }
}
