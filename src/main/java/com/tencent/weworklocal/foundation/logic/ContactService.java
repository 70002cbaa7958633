/*
 * Answers contact queries for the logged-in user by reading ContactServer and SettingServer with
 * the account's vid from AccountInfoProvider, and wraps each WwUser.User in a User. Single lookups
 * return directly. Favourite lists and QR codes are built on the calling thread and then delivered
 * on the main thread with code 0.
 */
package com.tencent.weworklocal.foundation.logic;

import android.os.Handler;
import android.os.Looper;

import com.tencent.wework.foundation.model.pb.WwUser;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;
import com.tencent.weworklocal.foundation.model.User;
import com.tencent.weworklocal.server.ContactServer;
import com.tencent.weworklocal.server.SettingServer;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccountInfoProvider;
import unnamed.ThreadUtil;

/**
 * The logged-in user's contacts and card, as the server keeps them; callbacks run on the main thread.
 */
public class ContactService {

    public interface ContactListCallback {
        void onResult(int errorCode, List<User> users);
    }

    private static final ContactService INSTANCE = new ContactService();

    public static ContactService getService() {
        return INSTANCE;
    }

    /**
     * The user with this id as the server now has it, or null.
     */
    public User getUser(long vid) {
        WwUser.User info = ContactServer.get().getUser(AccountInfoProvider.getVid(), vid);
        // A missing user comes back as null rather than as an empty User, so callers must check.
        return info == null ? null : new User(info);
    }

    /**
     * The user again from the server (remarks, add state); the old one when it is gone.
     */
    public User RefreshExtraUserInfo(User user) {
        User fresh = getUser(user.getRemoteId());
        // Falls back to the user passed in, so a non-null argument always gives a non-null result;
        // a null argument throws at getRemoteId.
        return fresh == null ? user : fresh;
    }

    public boolean isFriend(long vid) {
        return ContactServer.get().isFriend(AccountInfoProvider.getVid(), vid);
    }

    public void getFavoriteContacts(final ContactListCallback callback) {
        // The list is filled before the callback is scheduled, so the callback gets it complete;
        // with no favourites it gets an empty list, never null.
        final List<User> users = new ArrayList<>();
        for (WwUser.User info : ContactServer.get().getFavorites(AccountInfoProvider.getVid())) {
            users.add(new User(info));
        }
        ThreadUtil.runOnMainThread(() -> callback.onResult(0, users));
    }

    /**
     * Answers 0 with the PNG bytes of the user's QR code, after the caller's call has returned.
     */
    public void GetMyQRCodeImage(ICommonResultCallback callback) {
        byte[] image = SettingServer.get().qrCode(AccountInfoProvider.getVid());
        // Posting to the main looper queues the answer even when the caller is already on the main
        // thread.
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(0, image));
    }
}
