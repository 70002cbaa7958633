/*
 * Answers IEnterpriseMgr's questions by reading the enterprise and contact servers for the current
 * account, taking the corp id and vid from AccountInfoProvider at each call. Its single instance
 * is the one that IEnterpriseMgr.get returns.
 */
package com.tencent.wework.enterprisemgr.api;

import android.content.Context;

import com.jsnx.wechat.R;
import com.tencent.weworklocal.server.ContactServer;
import com.tencent.weworklocal.server.EnterpriseServer;

import unnamed.AccountInfoProvider;
import unnamed.AndroidUtil;
import unnamed.CorpInfoHelper;
import unnamed.DialogUtil;

/**
 * IEnterpriseMgr over the server's record of the enterprise and its corp settings.
 */
class EnterpriseMgrImpl implements IEnterpriseMgr {

    static final EnterpriseMgrImpl INSTANCE = new EnterpriseMgrImpl();

    @Override
    public boolean isForeignCorp() {
        return EnterpriseServer.get().corp().foreign;
    }

    @Override
    public boolean isCorpAllowOutFriend() {
        // The corp id is read at call time, so the answer always concerns whichever corp is logged
        // in at that moment.
        return ContactServer.get().allowOutFriend(AccountInfoProvider.getCorpId());
    }

    @Override
    public boolean checkWechatBind(Context context, String tip) {
        if (ContactServer.get().isWechatBound(AccountInfoProvider.getVid())) {
            return true;
        }
        // For an unbound account, the tip becomes the dialog's message with a single confirm
        // button, and false is then returned.
        DialogUtil.showMessageDialog(context, tip, null, AndroidUtil.getString(R.string.common_sure), null);
        return false;
    }

    @Override
    public String getCorpName(long corpId) {
        return CorpInfoHelper.getCorpName(corpId);
    }
}
