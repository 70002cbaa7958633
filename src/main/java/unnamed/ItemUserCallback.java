/*
 * Once the member is fetched again, stores the first user on the activity and refreshes the shown
 * name. Nothing happens if the fetch failed or the screen is closing.
 */
package unnamed;

import com.tencent.wework.contact.controller.FriendAddMultiIdentityActivity;
import com.tencent.weworklocal.foundation.model.User;

/**
 * The other corp's member fetched again: kept, and row 2's name shown from it.
 */
public class ItemUserCallback implements UserService.UserCallback {

    private final FriendAddMultiIdentityActivity activity;

    public ItemUserCallback(FriendAddMultiIdentityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errorCode, User[] users) {
        // On success the array must hold at least one user. Failures are dropped without any
        // message.
        if (errorCode == 0 && !activity.isFinishing()) {
            FriendAddMultiIdentityActivity.setCachedUser(activity, users[0]);
            FriendAddMultiIdentityActivity.refreshDisplayName(activity);
        }
    }
}
