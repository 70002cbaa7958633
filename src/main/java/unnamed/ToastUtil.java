/*
 * Shows short toasts through the application context. Every variant ends in showText, and the icon
 * argument is never used.
 */
package unnamed;

import android.widget.Toast;

/**
 * Short toasts from a text or a string resource. The icon arguments are not shown.
 */
public class ToastUtil {

    public static void showText(String text, int icon) {
        Toast.makeText(AndroidUtil.appContext, text, Toast.LENGTH_SHORT).show();
    }

    public static void show(String text, int icon) {
        showText(text, icon);
    }

    public static void show(int resId) {
        // Resource ids are turned into text through AndroidUtil.getString before the toast is
        // made.
        showText(AndroidUtil.getString(resId), 0);
    }

    public static void showToast(int resId) {
        show(resId);
    }
}
