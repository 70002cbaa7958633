/*
 * Forwards each level to AppLog's matching method with the same tag and argument array.
 */
package unnamed;

/**
 * The log of the live and doc modules: a tag, then a message and values, as AppLog writes them.
 */
public class LiveLog {

    public static void d(String tag, Object... args) {
        // The Object[] goes through as the varargs array itself, not wrapped as one element, so
        // AppLog sees the same list of values.
        AppLog.d(tag, args);
    }

    public static void i(String tag, Object... args) {
        AppLog.i(tag, args);
    }

    public static void w(String tag, Object... args) {
        AppLog.w(tag, args);
    }

    public static void e(String tag, Object... args) {
        AppLog.e(tag, args);
    }
}
