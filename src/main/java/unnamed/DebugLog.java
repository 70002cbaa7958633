/*
 * Passes debug messages straight to AppLog.d with the same tag.
 */
package unnamed;

/**
 * Debug-level log lines.
 */
public class DebugLog {

    public static void d(String tag, String message) {
        AppLog.d(tag, message);
    }
}
