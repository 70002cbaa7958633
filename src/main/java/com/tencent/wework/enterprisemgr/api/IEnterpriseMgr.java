package com.tencent.wework.enterprisemgr.api;

import com.tencent.weworklocal.server.EnterpriseServer;

/**
 * The enterprises the app knows, as the other modules see them.
 */
public interface IEnterpriseMgr {

    static IEnterpriseMgr get() {
        return Impl.INSTANCE;
    }

    /**
     * The corp's name, or null when it is not known.
     */
    String getCorpName(long corpId);

    class Impl implements IEnterpriseMgr {
        static final Impl INSTANCE = new Impl();

        @Override
        public String getCorpName(long corpId) {
            return EnterpriseServer.get().corpName(corpId);
        }
    }
}
