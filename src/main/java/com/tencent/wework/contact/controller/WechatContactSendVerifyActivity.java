/*
 * createIntent opens the add-friend screen for the user built from the contact's
 * extras.contactInfoWx, with an add type made from the params.
 */
package com.tencent.wework.contact.controller;

import android.content.Context;
import android.content.Intent;

import com.tencent.wework.friends.controller.FriendAddVerifyActivity;
import com.tencent.wework.friends.model.FriendsAddManager;
import com.tencent.weworklocal.foundation.model.User;

/**
 * Sends an add request to the WeChat identity of a contact.
 */
public class WechatContactSendVerifyActivity extends FriendAddVerifyActivity {

    public static class Params {
        public boolean isSendWechatC2CInvite;
        public boolean isNetWorkSearch;
        public int sourceType;
        public int recommendReason;
    }

    public static Intent createIntent(Context context, Params params, User user) {
        // sourceType fills the first two FriendAddType arguments and recommendReason the third;
        // the user's info must have extras for contactInfoWx to be read.
        return createIntent(context, WechatContactSendVerifyActivity.class, new User(user.getInfo().extras.contactInfoWx),
                new FriendsAddManager.FriendAddType(params.sourceType, params.sourceType, params.recommendReason));
    }
}
