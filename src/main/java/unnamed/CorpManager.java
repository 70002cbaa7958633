/*
 * Reads the enterprise id of the logged-in account from AccountInfoProvider.
 */
package unnamed;

/**
 * The enterprise of the logged-in account.
 */
public class CorpManager {

    public static long getCorpId() {
        return AccountInfoProvider.getCorpId();
    }
}
