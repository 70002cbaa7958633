/*
 * Its createIntent opens the external contact detail for the user held in the contact's
 * extras.contactInfoWx rather than for the contact itself; params is not read.
 */
package com.tencent.wework.contact.controller;

import android.content.Context;
import android.content.Intent;

import com.tencent.wework.contact.model.BusinessCardItem;
import com.tencent.weworklocal.foundation.model.User;

/**
 * The WeChat identity of a contact, shown as an external WeChat contact.
 */
public class WechatContactInfoActivity extends ExternalWechatContactDetailActivity {

    public static class Params {
        public boolean isFromWxList;
        public int mFriendType;
        public int mSourceType;
        public int mResommendReason;
        public boolean isNetWorkSearch;
        public String searchKey;
        public boolean showCardInfo;
        public BusinessCardItem cardItem;
    }

    public static Intent createIntent(Context context, Params params, User user) {
        Intent intent = new Intent(context, WechatContactInfoActivity.class);
        // The user's info must have extras, because the user put into the intent is built from
        // extras.contactInfoWx.
        putUserToIntent(intent, new User(user.getInfo().extras.contactInfoWx));
        return intent;
    }
}
