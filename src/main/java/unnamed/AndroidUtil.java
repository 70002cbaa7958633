/*
 * Static holder for the application context, set by init, that every resource, dimension, keyboard
 * and start helper reads, so init must run before any of them. It also carries shared single
 * instances: one TopicCenter returned under three getter names, one AccountManager and one
 * LoginSettings each exposed under two field names, and an AppConfig. The rest are small helpers
 * that treat null collections and arrays as empty, plus build facts taken from AppBuildConfig and
 * android.os.Build.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Collection;
import java.util.List;

/**
 * App-wide access to the application context, resources, navigation and the topic centre.
 * The Application sets appContext at start.
 */
public class AndroidUtil {

    /**
     * Null until init runs; the helpers that read it throw NullPointerException before then.
     */
    public static Context appContext;

    private static final TopicCenter TOPIC_CENTER = new TopicCenter();

    public static void init(Context context) {
        // Keeps the application context rather than the caller's, so holding it statically does
        // not keep an activity alive.
        appContext = context.getApplicationContext();
        // appName stays null until this line runs.
        appName = context.getString(com.jsnx.wechat.R.string.app_name);
    }

    public static Resources getAppResources() {
        return appContext.getResources();
    }

    public static String getString(int resId) {
        return appContext.getString(resId);
    }

    public static String getString(int resId, Object... args) {
        return appContext.getString(resId, args);
    }

    public static int getColor(int resId) {
        return appContext.getColor(resId);
    }

    public static Drawable getDrawable(int resId) {
        return appContext.getDrawable(resId);
    }

    public static int getDimensionPixelSize(int resId) {
        return getAppResources().getDimensionPixelSize(resId);
    }

    public static int dip2px(float dp) {
        // Rounds to nearest: at density 2.75, 10dp gives 27.5 and so 28 px.
        return Math.round(dp * getAppResources().getDisplayMetrics().density);
    }

    public static int dp2px(int dp) {
        // Same as dip2px; the int widens to float.
        return dip2px(dp);
    }

    public static int getScreenWidth() {
        // Pixel sizes come from the app resources' display metrics at the time of the call.
        return getAppResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return getAppResources().getDisplayMetrics().heightPixels;
    }

    /**
     * All three getters return the one TopicCenter, so subscribers reached through any name hear
     * posts made through the others.
     */
    public static TopicCenter getTopicCenter() {
        return TOPIC_CENTER;
    }

    public static TopicCenter getEventCenter() {
        return TOPIC_CENTER;
    }

    public static TopicCenter getEventBus() {
        return TOPIC_CENTER;
    }

    public static void startActivity(Intent intent) {
        // Always goes through the application context, so NEW_TASK is always added.
        startActivitySafely(appContext, intent);
    }

    /**
     * Starts the intent, adding NEW_TASK when the context is not an activity; a failure is logged.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        // A null context falls back to appContext.
        if (context == null) {
            context = appContext;
        }
        // Starting from a non-activity context needs NEW_TASK. The flag is added to the caller's
        // own intent object, so the caller sees it afterwards.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            AppLog.e("AndroidUtil", "startActivitySafely", e);
            return false;
        }
    }

    public static void startActivityForResult(Context context, int requestCode, Intent intent) {
        // Only an activity can receive a result. Otherwise the request code is dropped and the
        // intent is started plainly.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            startActivitySafely(context, intent);
        }
    }

    public static void hideSoftInput(Activity activity) {
        // Nothing happens without a focused view, because the window token comes from that view.
        if (activity != null && activity.getCurrentFocus() != null) {
            hideKeyboard(activity.getCurrentFocus());
        }
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showSoftInput(View view) {
        // Focus is requested first. SHOW_IMPLICIT is a request the system may ignore.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void setStatusBarColor(android.view.Window window, int color) {
        window.setStatusBarColor(color);
    }

    // Login: the enterprise's login settings, the account being logged in, and helpers of the
    // login screens.

    public static final LoginSettings loginSettings = new LoginSettings();

    /**
     * Also exposed as accountState, which is the same object.
     */
    public static final AccountManager accountManager = new AccountManager();

    public static void hideInputMethodIme(Activity activity) {
        hideSoftInput(activity);
    }

    public static String getModel() {
        return com.tencent.weworklocal.foundation.logic.Application.getModel();
    }

    public static String getDeviceInfo() {
        // Three parts joined by colons, with the SDK number last.
        return android.os.Build.MANUFACTURER + ":" + android.os.Build.DEVICE + ":" + android.os.Build.VERSION.SDK_INT;
    }

    /**
     * Forgets the login in progress and the logged-in profile.
     */
    public static void clearLoginInfo(Activity activity) {
        // The clearing is delegated entirely to LoginManager.clear.
        LoginManager.clear();
    }

    // Settings

    public static final AppConfig appConfig = new AppConfig();

    public static boolean arrayContains(int[] array, int value) {
        // A null array counts as not containing the value; otherwise it is a linear scan.
        if (array != null) {
            for (int item : array) {
                if (item == value) {
                    return true;
                }
            }
        }
        return false;
    }

    public static String appName;
    /**
     * BUILD_NUMBER is a compile-time constant, so its value is copied in when this class is built.
     */
    public static final int buildNumber = AppBuildConfig.BUILD_NUMBER;
    /**
     * SUPPORTED_ABIS lists ABIs in preference order, so index 0 is the device's preferred one.
     */
    public static final String cpuAbi = android.os.Build.SUPPORTED_ABIS[0];
    public static final boolean isCustomBuild = false;
    public static final boolean isCustomAccountMode = false;

    /**
     * What the settings read of the logged-in account and its login.
     */
    public static final AccountManager accountState = accountManager;
    /**
     * An alias of loginSettings, not a second instance.
     */
    public static final LoginSettings loginSession = loginSettings;

    public static String getVersionName() {
        return AppBuildConfig.VERSION_NAME;
    }

    public static String getContextString(Context context, int resId) {
        return context.getString(resId);
    }

    public static String processUrl(String url) {
        return UrlUtil.buildUrl(url);
    }

    public static String getAppProtocolUrl() {
        return "https://app.example/agreement";
    }

    public static String getPrivacyLicenseUrl() {
        return "https://app.example/privacy";
    }

    public static void onActivityResumed(Activity activity) {
        // Logs only the simple class name of the resumed activity, at debug level.
        AppLog.d("AndroidUtil", "resumed", activity.getClass().getSimpleName());
    }

    public static void refreshView(View view) {
        if (view != null) {
            // invalidate only schedules a redraw; a null view is ignored.
            view.invalidate();
        }
    }

    // Members the identity screens call.

    public static boolean isDebugMode = !AppBuildConfig.IS_PUBLISH;

    // Contacts and calendar

    public static boolean isEmpty(Collection<?> list) {
        // null and empty are treated alike.
        return list == null || list.isEmpty();
    }

    public static int getListSize(List<?> list) {
        // A null list counts as size 0.
        return list == null ? 0 : list.size();
    }

    /**
     * A non-friend's name as lists show it, marked as from outside.
     */
    public static String formatStrangerName(String name) {
        // The name is inserted into the contact_stranger_name format string.
        return getString(com.jsnx.wechat.R.string.contact_stranger_name, name);
    }

    // Live area.

    public static int getLength(Object[] array) {
        // A null array counts as length 0, so isEmpty below is true for it.
        return array == null ? 0 : array.length;
    }

    public static boolean isEmpty(Object[] array) {
        return getLength(array) == 0;
    }
}
