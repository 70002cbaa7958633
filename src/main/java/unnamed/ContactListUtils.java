/*
 * Static helpers for the contact list screens: login navigation, an intercept check, an activity
 * flag, and the list's index letters. indexLetter turns each user's display name into one letter,
 * and buildIndexTitles keeps each letter once, in the order first seen.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.tencent.wework.login.controller.LocalLoginAuthActivity;
import com.tencent.wework.login.controller.LoginRememberLocalAccountActivity;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers of the screens around the contact list.
 */
public class ContactListUtils {

    private static boolean active;

    /**
     * Opens the login as a new start: the account that last logged in here, or the account and
     * password form when there is none or the user switches account.
     */
    public static void openLoginPage(Activity activity, boolean switchAccount) {
        // switchAccount wins, so the account form is shown even when an account is remembered.
        boolean remembered = !switchAccount && LoginManager.getRememberedAccount() != null;
        Intent intent = new Intent(activity, remembered ? LoginRememberLocalAccountActivity.class : LocalLoginAuthActivity.class);
        // NEW_TASK with CLEAR_TASK ends every activity of the task first, so back cannot return to
        // the old screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /**
     * Whether something going on (a call holding the camera) keeps the user on this screen; no
     * such thing runs here.
     */
    public static boolean isIntercepted(boolean showTips) {
        return false;
    }

    /**
     * Marks the app as in use by the person, as a screen that keeps the display on does.
     */
    public static void setActive(boolean isActive) {
        active = isActive;
    }

    /**
     * The letter a user is filed under: the first letter of the name, or "#".
     */
    public static String indexLetter(User user) {
        String name = user.getDisplayName("", false, 0);
        // An empty name files under '#'. The first char is uppercased, so "bob" files under B.
        char first = name.isEmpty() ? '#' : Character.toUpperCase(name.charAt(0));
        // Only A to Z count; digits, other scripts and accented letters give "#".
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }

    /**
     * The index letters of the users, in their order, leaving out the user excludeVid (-1: none).
     */
    public static ArrayList<String> buildIndexTitles(List<User> users, long excludeVid) {
        ArrayList<String> titles = new ArrayList<>();
        for (User user : users) {
            String letter = indexLetter(user);
            // The excluded user adds no letter, but a letter another user shares still appears.
            // Example: Amy, Ann and Bob with Ann excluded give [A, B].
            if (user.getRemoteId() != excludeVid && !titles.contains(letter)) {
                titles.add(letter);
            }
        }
        return titles;
    }
}
