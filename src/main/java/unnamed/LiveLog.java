package unnamed;

/**
 * The live and meeting log: a tag and values joined with spaces.
 */
public class LiveLog {

    public static void d(String tag, Object... args) {
        AppLog.d(tag, args);
    }

    public static void w(String tag, Object... args) {
        AppLog.w(tag, args);
    }
}
