/*
 * Forwards each log level, with its tag and arguments unchanged, to the matching AppLog method.
 */
package unnamed;

/**
 * The log of the live and contact screens; the same lines as AppLog.
 */
public class TrtcLog {

    public static void i(String tag, Object... args) {
        AppLog.i(tag, args);
    }

    public static void e(String tag, Object... args) {
        AppLog.e(tag, args);
    }

    public static void d(String tag, Object... args) {
        AppLog.d(tag, args);
    }

    public static void w(String tag, Object... args) {
        AppLog.w(tag, args);
    }
}
