/*
 * Static helpers around friends. isFriend asks the contact service by remote id, and
 * checkCanOpenDetail gates opening another user's details on that and on the corp setting.
 * sendAddRequest sends a request as the current account and delivers the server's code on the main
 * thread. FriendAddType is Serializable so it can ride in an intent between screens.
 */
package com.tencent.wework.friends.model;

import android.content.Context;

import com.jsnx.wechat.R;
import com.tencent.wework.enterprisemgr.api.IEnterpriseMgr;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.weworklocal.foundation.model.User;
import com.tencent.weworklocal.server.ContactServer;

import java.io.Serializable;

import unnamed.AccountInfoProvider;
import unnamed.AndroidUtil;
import unnamed.DialogUtil;
import unnamed.ThreadUtil;

/**
 * Friends: who is one, who may be opened, and add requests sent to the server.
 */
public class FriendsAddManager {

    /**
     * How a friend is added (the server may refuse some types, such as 101 by card or 103 by a
     * scanned code), where the user was found, and why they were recommended.
     */
    public static class FriendAddType implements Serializable {
        /**
         * Only mType is sent to the server by sendAddRequest.
         */
        public int mType;
        public int mSourceType;
        public int mRecommendReason;

        public FriendAddType(int type) {
            // A single-argument type uses the same value as its source and no recommend reason:
            // new FriendAddType(101) gives type 101, source 101, reason 0.
            this(type, type, 0);
        }

        public FriendAddType(int type, int sourceType, int recommendReason) {
            mType = type;
            mSourceType = sourceType;
            mRecommendReason = recommendReason;
        }
    }

    public interface AddCallback {
        void onResult(int errorCode);
    }

    public static boolean isFriend(User user) {
        // A null user counts as not a friend, so callers need no null check.
        return user != null && UserInfo.isFriend(user.getRemoteId());
    }

    /**
     * A member of another corp may be opened by a friend, or where the corp allows outside
     * friends; otherwise the tip is shown.
     */
    public static boolean checkCanOpenDetail(Context context, User user, Runnable onAllowed) {
        // Refused only when both checks fail: a friend always passes, and a non-friend passes only
        // where the corp allows outside friends.
        if (!isFriend(user) && !IEnterpriseMgr.get().isCorpAllowOutFriend()) {
            showNotAllowOutFriendTip(context);
            return false;
        }
        // The callback runs synchronously, and only on the allowed path.
        if (onAllowed != null) {
            onAllowed.run();
        }
        return true;
    }

    public static void showNotAllowOutFriendTip(Context context) {
        DialogUtil.showMessageDialog(context, AndroidUtil.getString(R.string.not_allow_out_friend_tip), null,
                AndroidUtil.getString(R.string.common_sure), null);
    }

    public static void sendAddRequest(User user, FriendAddType type, final AddCallback callback) {
        // The server call runs on the calling thread, and its code is captured before the hop, so
        // the callback sees the finished result on the main thread.
        final int code = ContactServer.get().sendFriendRequest(AccountInfoProvider.getVid(), user.getRemoteId(), type.mType);
        ThreadUtil.runOnMainThread(() -> callback.onResult(code));
    }
}
