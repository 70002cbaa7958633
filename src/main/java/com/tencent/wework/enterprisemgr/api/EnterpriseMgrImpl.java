package com.tencent.wework.enterprisemgr.api;

import com.tencent.weworklocal.server.EnterpriseServer;

/**
 * IEnterpriseMgr over the enterprise server's record of the enterprise.
 */
class EnterpriseMgrImpl implements IEnterpriseMgr {

    static final EnterpriseMgrImpl INSTANCE = new EnterpriseMgrImpl();

    @Override
    public boolean isForeignCorp() {
        return EnterpriseServer.get().corp().foreign;
    }
}
