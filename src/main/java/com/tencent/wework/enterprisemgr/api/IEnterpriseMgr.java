/*
 * The entry point that other modules call for facts about the current corp. get hands back one
 * shared implementation, so callers need not create one.
 */
package com.tencent.wework.enterprisemgr.api;

import android.content.Context;

/**
 * The logged-in user's corp, as the other modules see it.
 */
public interface IEnterpriseMgr {

    static IEnterpriseMgr get() {
        return EnterpriseMgrImpl.INSTANCE;
    }

    /**
     * Whether the enterprise is registered outside the mainland.
     */
    boolean isForeignCorp();

    boolean isCorpAllowOutFriend();

    /**
     * Whether the user's WeChat is bound; if not, says tip and returns false.
     */
    boolean checkWechatBind(Context context, String tip);

    /**
     * The corp's name, or null when it is not known.
     */
    String getCorpName(long corpId);
}
