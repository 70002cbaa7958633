/*
 * Appends the logged-in user's vid to a url, joining with "&" when a "?" is already present and
 * with "?" otherwise.
 */
package unnamed;

/**
 * Web page urls of the logged-in user: the user's vid is added.
 */
public class UrlUtil {

    public static String buildUrl(String url) {
        return url + (url.contains("?") ? "&" : "?") + "vid=" + AccountInfoProvider.getVid();
    }
}
