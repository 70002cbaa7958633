package unnamed;

/**
 * Facts about the corps the logged-in user meets.
 */
public class CorpInfoHelper {

    public static boolean isCurrentCorp(long corpId) {
        return corpId == AccountInfoProvider.getCorpId();
    }
}
