package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.Profile;

/**
 * The app's stored settings: one store for the app, and one per logged-in user, each kept in
 * SharedPreferences.
 */
public class ConfigFactory {

    /**
     * One SharedPreferences store.
     */
    public static class Config {
        private final SharedPreferences prefs;

        Config(String name) {
            prefs = AndroidUtil.appContext.getSharedPreferences(name, Context.MODE_PRIVATE);
        }

        public String getString(String key, String defValue) {
            return prefs.getString(key, defValue);
        }

        public void setString(String key, String value) {
            prefs.edit().putString(key, value).apply();
        }

        public long getLong(String key, long defValue) {
            return prefs.getLong(key, defValue);
        }

        public void setLong(String key, long value) {
            prefs.edit().putLong(key, value).apply();
        }

        public boolean getBoolean(String key, boolean defValue) {
            return prefs.getBoolean(key, defValue);
        }

        public void setBoolean(String key, boolean value) {
            prefs.edit().putBoolean(key, value).apply();
        }

        public boolean contains(String key) {
            return prefs.contains(key);
        }

        public void remove(String key) {
            prefs.edit().remove(key).apply();
        }
    }

    private static final ConfigFactory INSTANCE = new ConfigFactory();

    public static ConfigFactory getInstance() {
        return INSTANCE;
    }

    /**
     * The app-wide store.
     */
    public Config getPreferences() {
        return new Config("wework_config");
    }

    public Config getPreference() {
        return getPreferences();
    }

    /**
     * The store of the logged-in user (vid 0 when nobody is logged in).
     */
    public Config getUserConfig() {
        Profile profile = Application.getInstance().GetProfileManager().GetCurrentProfile();
        return new Config("wework_user_" + (profile == null ? 0 : profile.getVid()));
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getInstance().getUserConfig().getBoolean(key, defValue);
    }

    public static void remove(String key) {
        getInstance().getUserConfig().remove(key);
    }

    public static void removeKey(String key) {
        remove(key);
    }

    /**
     * The login store: what the login screens remember across logouts.
     */
    public static Config getLoginConfig() {
        return new Config("wework_login");
    }

    public static void setAvatarUrl(long vid, String url) {
        getInstance().getPreferences().setString("key_avatar_url_" + vid, url);
    }
}
