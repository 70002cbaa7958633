/*
 * obtainIntent builds the intent that shows this fragment in a titled host, titled
 * setting_manage_enterprise, through the inherited three-argument obtainIntent.
 */
package com.tencent.wework.enterprisemgr.controller;

import android.content.Context;
import android.content.Intent;

import com.jsnx.wechat.R;
import com.tencent.wework.common.controller.TitleFragment;

/**
 * Managing the enterprises the user belongs to.
 */
public class EnterpriseListMgrFragment extends TitleFragment {

    public static Intent obtainIntent(Context context) {
        return obtainIntent(context, EnterpriseListMgrFragment.class, R.string.setting_manage_enterprise);
    }
}
