/*
 * Bundles what one cookie setup step needs into an immutable holder with public final fields. Host
 * gives a tag and is told through onCookiesSet with the doc info and a string. DocInfo gives sid
 * and skey, and ReadyCallback receives the finished cookie list.
 */
package unnamed;

import java.util.List;

/**
 * What SetCookieCallback works on while a doc opens: the screen it reports to, the cookies being
 * made ("name=value"), the doc's session, and whom to tell when the cookies are ready.
 */
public class CookieSetupState {

    public interface Host {
        String getTag();

        void onCookiesSet(DocInfo docInfo, String st);
    }

    public interface DocInfo {
        String sid();

        String skey();
    }

    public interface ReadyCallback {
        void onReady(List<String> cookies);
    }

    public final Host host;
    /**
     * The reference is final, but the list is not copied, so changes made through it are seen by
     * every holder of it.
     */
    public final List<String> cookies;
    public final DocInfo docInfo;
    public final ReadyCallback readyCallback;

    public CookieSetupState(Host host, List<String> cookies, DocInfo docInfo, ReadyCallback readyCallback) {
        this.host = host;
        this.cookies = cookies;
        this.docInfo = docInfo;
        this.readyCallback = readyCallback;
    }
}
