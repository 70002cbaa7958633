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
}
