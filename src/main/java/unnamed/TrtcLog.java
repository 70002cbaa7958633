package unnamed;

/**
 * The log of the live video code: a tag and values joined with spaces.
 */
public class TrtcLog {

    public static void d(String tag, Object... args) {
        AppLog.d(tag, args);
    }

    public static void w(String tag, Object... args) {
        AppLog.w(tag, args);
    }
}
