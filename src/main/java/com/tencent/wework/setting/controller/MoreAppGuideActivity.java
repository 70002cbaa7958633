/*
 * Guide page built on CommonGuideActivity. obtainIntent packs a preset title, icon, tips text, URL
 * and two detail items into the launch intent through createIntent, then points the intent at this
 * subclass. customizeView hides the shared layout's divider and container.
 */
package com.tencent.wework.setting.controller;

import android.content.Context;
import android.content.Intent;

import com.tencent.wework.common.controller.CommonGuideActivity;
import com.tencent.wework.setting.R;

import unnamed.ViewUtil;
import unnamed.AndroidUtil;

public class MoreAppGuideActivity extends CommonGuideActivity {

    public static Intent obtainIntent(final Context context) {
        final Intent intent = CommonGuideActivity.createIntent(context,
                5, buildCommonGuidePageInitDataHolder());
        // setClass runs after createIntent, so the intent opens this subclass while keeping the
        // data that createIntent put in it.
        intent.setClass(context, MoreAppGuideActivity.class);
        return intent;
    }

    @Override
    public void customizeView() {
        ViewUtil.hideView(this.mDivider);
        ViewUtil.hideView(this.mContainer);
    }

    /**
     * Built fresh on every obtainIntent call; strings are resolved at that moment through
     * AndroidUtil.getString.
     */
    private static InitDataHolder buildCommonGuidePageInitDataHolder() {
        final InitDataHolder dataHolder = new InitDataHolder();

        dataHolder.mTopbarTitle = AndroidUtil.getString(R.string.login_web_manage_platform);
        dataHolder.mIconResId = com.jsnx.wechat.R.drawable.login_web_guide_icon;
        dataHolder.mTipsWording = AndroidUtil.getString(R.string.add_corp_info_wording_for_admin);
        dataHolder.mUrlStr = AndroidUtil
                .getString(R.string.enterprisemgr_batch_import_tips_url);

        final DetailItem item1 = new DetailItem(com.jsnx.wechat.R.drawable.login_web_guide_detail1,
                AndroidUtil.getString(R.string.add_corp_info_detail1));

        final DetailItem item2 = new DetailItem(com.jsnx.wechat.R.drawable.login_web_guide_detail2,
                AndroidUtil.getString(R.string.add_corp_info_detail2));

        // Exactly two detail entries, in this order.
        dataHolder.mItems = new DetailItem[]{item1, item2};

        return dataHolder;

    }

}
