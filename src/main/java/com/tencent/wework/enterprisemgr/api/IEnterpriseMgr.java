package com.tencent.wework.enterprisemgr.api;

/**
 * The current enterprise, as the other modules see it.
 */
public interface IEnterpriseMgr {

    static IEnterpriseMgr get() {
        return EnterpriseMgrImpl.INSTANCE;
    }

    /**
     * Whether the enterprise is registered outside the mainland.
     */
    boolean isForeignCorp();
}
