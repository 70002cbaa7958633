/*
 * Settings screen for an external contact. start() reuses the base createIntent(), retargets it to
 * this class and adds the scene type and param. updateItems() then narrows the base items
 * according to friendship.
 */
package com.tencent.wework.contact.controller;

import android.content.Context;
import android.content.Intent;

import com.tencent.wework.contact.model.UserSceneType;
import com.tencent.wework.friends.model.FriendsAddManager;
import com.tencent.weworklocal.foundation.model.User;

import unnamed.ViewUtil;
import unnamed.AndroidUtil;

public class ExternalWechatContactDetailSettingActivity extends ContactDetailSettingActivity {
    public static void start(Context context,
                             long conversationId,
                             User user,
                             ContactDetailSettingActivity.DataHolder external,
                             int requestCode,
                             UserSceneType userSceneType,
                             Param param) {
        Intent intent = createIntent(context, conversationId, user, external);
        // setClass points the intent built for the base activity at this subclass and keeps its
        // extras.
        intent.setClass(context, ExternalWechatContactDetailSettingActivity.class);
        intent.putExtra("extra_key_user_scene_type", userSceneType);
        intent.putExtra("extra_key_param", param);
        AndroidUtil.startActivityForResult(context, requestCode, intent);
    }

    @Override
    protected void updateItems() {
        // Runs after the base so these choices win. Star, recommend, complain, setting and
        // blacklist show only for a friend. Remark, card and share never show, and delete always
        // shows.
        super.updateItems();
        boolean isFriend = FriendsAddManager.isFriend(mUser);
        ViewUtil.setVisible(mStarItem, isFriend);
        ViewUtil.setVisible(mRemarkItem, false);
        ViewUtil.setVisible(mRecommendItem, isFriend);
        ViewUtil.setVisible(mComplainItem, isFriend);
        ViewUtil.setVisible(mSettingItem, isFriend);
        ViewUtil.setVisible(mBlacklistItem, isFriend);
        ViewUtil.hide(mCardItem);
        ViewUtil.hide(mShareItem);
        ViewUtil.show(mDeleteButton);
    }
}
