/*
 * Thin wrapper over android.util.Log: each level method passes its priority to log, which joins
 * the values into one message.
 */
package unnamed;

import android.util.Log;

/**
 * The app's log: a tag and a message followed by values joined with spaces.
 */
public class AppLog {

    public static void d(String tag, Object... args) {
        log(Log.DEBUG, tag, args);
    }

    public static void i(String tag, Object... args) {
        log(Log.INFO, tag, args);
    }

    public static void w(String tag, Object... args) {
        log(Log.WARN, tag, args);
    }

    public static void e(String tag, Object... args) {
        log(Log.ERROR, tag, args);
    }

    public static void log(int priority, String tag, Object... args) {
        Log.println(priority, tag, join(args));
    }

    /**
     * A Throwable becomes its full stack trace and anything else goes through String.valueOf, so
     * null prints as "null". For example, ("a", 3) gives "a 3".
     */
    static String join(Object... args) {
        StringBuilder sb = new StringBuilder();
        // A null varargs array logs an empty message.
        if (args != null) {
            for (Object arg : args) {
                // The test is on the text built so far, so an empty first value adds no space:
                // ("", "x") gives "x".
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(arg instanceof Throwable ? Log.getStackTraceString((Throwable) arg) : String.valueOf(arg));
            }
        }
        return sb.toString();
    }

    public static void verbose(String tag, Object... args) {
        log(Log.VERBOSE, tag, args);
    }
}
