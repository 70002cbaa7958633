/*
 * When the friend lookup succeeds, opens the external contact detail for the first user returned.
 * It also passes the activity's cached user, the friend type from its params, -1 and a scene made
 * from 6 and 0. Any error code does nothing.
 */
package unnamed;

import com.tencent.wework.contact.controller.ExternalWechatContactDetailActivity;
import com.tencent.wework.contact.controller.FriendAddMultiIdentityActivity;
import com.tencent.wework.contact.model.UserSceneType;
import com.tencent.weworklocal.foundation.model.User;

/**
 * The WeChat friend fetched: its detail opens.
 */
public class WechatProfileCallback implements UserService.UserCallback {

    private final FriendAddMultiIdentityActivity activity;

    public WechatProfileCallback(FriendAddMultiIdentityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errorCode, User[] users) {
        // Code 0 from UserService means at least one user came back, so users[0] exists.
        if (errorCode == 0) {
            ExternalWechatContactDetailActivity.start(activity, users[0], FriendAddMultiIdentityActivity.getCachedUser(activity),
                    FriendAddMultiIdentityActivity.getParams(activity).mFriendType, -1, new UserSceneType(6, 0L));
        }
    }
}
