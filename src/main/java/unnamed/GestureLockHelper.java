/*
 * Reports a gesture password as set when the user config holds the gesture_password key, whatever
 * its value.
 */
package unnamed;

/**
 * The app's gesture lock: whether the user has set a gesture password.
 */
public class GestureLockHelper {

    public static boolean isGesturePasswordSet() {
        return ConfigFactory.getInstance().getUserConfig().contains("gesture_password");
    }
}
