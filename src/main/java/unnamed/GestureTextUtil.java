/*
 * Gives the gesture lock's title from the setting_gesture_password string resource.
 */
package unnamed;

/**
 * The words of the gesture lock.
 */
public class GestureTextUtil {

    public static String getTitle() {
        return AndroidUtil.getString(com.jsnx.wechat.R.string.setting_gesture_password);
    }
}
