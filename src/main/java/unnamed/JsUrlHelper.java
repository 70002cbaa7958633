/*
 * Appends the page name to a fixed base and passes the result through UrlUtil.buildUrl.
 */
package unnamed;

/**
 * The app's own web pages, by name.
 */
public class JsUrlHelper {

    public static String getUrl(String name) {
        return UrlUtil.buildUrl("https://app.example/js/" + name);
    }
}
