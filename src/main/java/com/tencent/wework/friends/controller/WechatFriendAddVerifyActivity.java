/*
 * Reuses the whole add-request flow of FriendAddVerifyActivity. Only start differs: it builds the
 * same intent through createIntent but targets this class, so this screen opens under the caller's
 * request code.
 */
package com.tencent.wework.friends.controller;

import android.content.Context;

import com.tencent.wework.friends.model.FriendsAddManager;
import com.tencent.weworklocal.foundation.model.User;

import unnamed.AndroidUtil;

/**
 * Sends an add request to an external WeChat contact.
 */
public class WechatFriendAddVerifyActivity extends FriendAddVerifyActivity {

    public static void start(Context context, User user, FriendsAddManager.FriendAddType addType, int searchType,
                             int requestCode, int verifyType, long fromConversationId) {
        AndroidUtil.startActivityForResult(context, requestCode,
                createIntent(context, WechatFriendAddVerifyActivity.class, user, addType));
    }
}
