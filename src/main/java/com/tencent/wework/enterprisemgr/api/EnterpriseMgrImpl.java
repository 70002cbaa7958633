package com.tencent.wework.enterprisemgr.api;

/**
 * IEnterpriseMgr for this local deployment: the enterprise server keeps mainland corps only.
 */
class EnterpriseMgrImpl implements IEnterpriseMgr {

    static final EnterpriseMgrImpl INSTANCE = new EnterpriseMgrImpl();

    @Override
    public boolean isForeignCorp() {
        return false;
    }
}
