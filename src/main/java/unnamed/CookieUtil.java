/*
 * Edits a mutable list of name=value cookie strings in place.
 */
package unnamed;

import java.util.List;

/**
 * Cookie lists of "name=value" strings.
 */
public class CookieUtil {

    /**
     * Puts the cookie into the list, in place of one with the same name.
     */
    public static void setCookie(List<String> cookies, String cookie) {
        // With a null list the cookie is dropped.
        if (cookies == null) {
            return;
        }
        // The prefix keeps the '=', so "sid=1" replaces "sid=0" but not "sidx=0". A cookie without
        // '=' gives an empty prefix, which matches the first entry.
        String name = cookie.substring(0, cookie.indexOf('=') + 1);
        for (int i = 0; i < cookies.size(); i++) {
            if (cookies.get(i).startsWith(name)) {
                cookies.set(i, cookie);
                return;
            }
        }
        cookies.add(cookie);
    }
}
