/*
 * Opens a contact's detail screen of the class the caller picks. The user goes into the intent
 * through the common detail screen's putUserToIntent, and the add type and scene type go in as
 * extras that its initData reads back. Every screen is started for a result with the caller's
 * request code.
 */
package com.tencent.wework.contact.controller;

import android.content.Context;
import android.content.Intent;

import com.tencent.wework.contact.model.BusinessCardItem;
import com.tencent.wework.contact.model.UserSceneType;
import com.tencent.wework.friends.model.FriendsAddManager;
import com.tencent.weworklocal.foundation.model.User;

import unnamed.AndroidUtil;

/**
 * A contact's detail, opened from a list or search.
 */
public class ContactDetailActivity extends CustomerServiceContactDetailCommonActivity {

    public static class Params {
        /**
         * These fields are filled by callers; start passes none of them into the intent.
         */
        public boolean isFromWechatRecommemdation;
        public int fromPage;
        public boolean showCardInfo;
        public BusinessCardItem cardItem;
    }

    /**
     * Opens the detail screen cls (this class or one extending the common detail) for the user.
     */
    public static void start(Context context, User user, FriendsAddManager.FriendAddType addType, int requestCode,
                             Class<?> cls, UserSceneType sceneType, Params params, String searchKey) {
        // The class decides which screen opens. ContactListFragment passes
        // ExternalWechatContactDetailActivity for a user whose corpid is 0.
        Intent intent = new Intent(context, cls);
        putUserToIntent(intent, user);
        intent.putExtra("extra_key_add_friend_type", addType);
        // The scene type goes under "extra_scheme_jump_host", the key initData reads it from;
        // without it the screen falls back to UserSceneType(0, 0L).
        intent.putExtra("extra_scheme_jump_host", sceneType);
        // The request code comes straight from the caller; the contact list passes -1.
        AndroidUtil.startActivityForResult(context, requestCode, intent);
    }
}
