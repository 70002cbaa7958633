/*
 * Looks up each id in the contact service's local store, skips ids it has no user for, and posts
 * the users found, in the order of the ids, to the callback on the main thread. The error code is
 * 0 when at least one user came back and 1 when none did, so a caller that sees 0 may read
 * users[0].
 */
package unnamed;

import com.tencent.wework.contact.model.UserSceneType;
import com.tencent.weworklocal.foundation.logic.ContactService;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches users by id; the scene tells the server where the user is opened from. The callback
 * runs on the main thread with the users found, and error 1 when none is.
 */
public class UserService {

    public interface UserCallback {
        void onResult(int errorCode, User[] users);
    }

    public static void getUserByIdWithScene(long[] ids, UserSceneType scene, UserCallback callback) {
        List<User> found = new ArrayList<>();
        for (long id : ids) {
            User user = ContactService.getService().getUser(id);
            if (user != null) {
                found.add(user);
            }
        }
        // Building the array before posting gives the lambda a fixed value to capture; no ids at
        // all, or none known, give an empty array and code 1.
        final User[] users = found.toArray(new User[0]);
        // For example, ids {5, 9} with only 9 known give code 0 and a one-element array.
        ThreadUtil.runOnMainThread(() -> callback.onResult(users.length == 0 ? 1 : 0, users));
    }

    /**
     * Wraps the single id in an array and the scene pair in a UserSceneType, so an unknown user
     * also gives code 1.
     */
    public static void getUserByIdWithScene(long id, int scene, long sceneId, UserCallback callback) {
        getUserByIdWithScene(new long[]{id}, new UserSceneType(scene, sceneId), callback);
    }
}
