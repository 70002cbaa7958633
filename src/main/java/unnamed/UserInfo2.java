/*
 * Snapshots a User's name, mail and mobile fields into final fields, and keeps a static weak set
 * of update callbacks. create registers a callback and wraps the user. notifyUpdate later hands
 * each registered callback a fresh snapshot of the re-read user.
 */
package unnamed;

import com.tencent.wework.contact.model.UserSceneType;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * A user as the screens show it. The callback given to create hears each later reading of the
 * user's details (it is held weakly).
 */
public class UserInfo2 {

    public interface UserInfoCallback {
        void onUserInfoUpdate(User user, UserInfo2 userInfo);
    }

    /**
     * The set is backed by a WeakHashMap, so a callback stays registered only while something else
     * holds it strongly. A lambda kept nowhere else may be collected and stop hearing updates. The
     * same callback is held once.
     */
    private static final Set<UserInfoCallback> CALLBACKS = Collections.newSetFromMap(new WeakHashMap<>());

    public final User mUser;
    public final String mName;
    public final String mEnglishName;
    public final String mCorpMail;
    public final String mEmail;
    public final String mMobile;

    /**
     * user.member must be non-null. The fields are read once here, so a snapshot does not follow
     * later changes to the User.
     */
    private UserInfo2(User user) {
        mUser = user;
        mName = user.getName();
        mEnglishName = user.member.englishName;
        mCorpMail = user.member.corpMail;
        mEmail = user.mail;
        mMobile = user.mobile;
    }

    public static UserInfo2 create(User user, UserInfoCallback callback, UserSceneType sceneType) {
        // The callback is registered even when user is null and create returns null.
        if (callback != null) {
            CALLBACKS.add(callback);
        }
        return user == null ? null : new UserInfo2(user);
    }

    /**
     * The user's details were read again: every callback hears them.
     */
    static void notifyUpdate(User user) {
        // Iterating over a copy lets callbacks register during delivery. Every callback gets its
        // own UserInfo2 built from the same user.
        for (UserInfoCallback callback : new ArrayList<>(CALLBACKS)) {
            callback.onUserInfoUpdate(user, new UserInfo2(user));
        }
    }

    public String getStatusText(long vid, boolean withDefault) {
        return mUser.member.status;
    }

    public String getPosition(long vid, boolean withDefault) {
        return mUser.member.position;
    }

    public static boolean isMale(User user) {
        // Only gender value 1 answers true; any other value answers false.
        return user.member.gender == 1;
    }
}
