/*
 * Holds the listener passed at construction in a public final field that callers read directly.
 */
package unnamed;

/**
 * Helps the enterprise application page; it tells its listener.
 */
public class EnterpriseAppMainHelper {

    public final EnterpriseAppMainListener listener;

    public EnterpriseAppMainHelper(EnterpriseAppMainListener listener) {
        this.listener = listener;
    }
}
