package unnamed;

import com.tencent.weworklocal.server.EnterpriseServer;

/**
 * What the app shows of an enterprise.
 */
public class CorpInfoHelper {

    /**
     * The enterprise's name, or "" for one this server does not serve.
     */
    public static String getCorpName(long corpId) {
        EnterpriseServer.Corp corp = EnterpriseServer.get().corp();
        return corp.id == corpId ? corp.name : "";
    }

    public static boolean isCurrentCorp(long corpId) {
        return corpId == AccountInfoProvider.getCorpId();
    }
}
