/*
 * Param carries the user and scene the screen was opened with. refresh asks UserService for that
 * user's id in that scene, and its callback always calls onUserLoaded with some user.
 */
package unnamed;

import com.tencent.wework.contact.controller.CustomerServiceContactDetailCommonActivity;
import com.tencent.wework.contact.model.UserSceneType;
import com.tencent.weworklocal.foundation.model.User;

/**
 * Loads the user of a detail screen from the server and hands it to the screen; the user the
 * screen was opened with when the server has none.
 */
public class ContactDetailPresenter {

    public static class Param {
        final User user;
        final UserSceneType sceneType;

        public Param(User user, UserSceneType sceneType) {
            this.user = user;
            this.sceneType = sceneType;
        }
    }

    private final CustomerServiceContactDetailCommonActivity activity;
    private final Param param;

    public ContactDetailPresenter(CustomerServiceContactDetailCommonActivity activity, Param param) {
        this.activity = activity;
        this.param = param;
    }

    public void refresh() {
        // Only one id is asked for, so users[0] is the only result read. Any non-zero error code
        // falls back to the opening user, so the screen still gets one.
        UserService.getUserByIdWithScene(new long[]{param.user.getRemoteId()}, param.sceneType,
                (errorCode, users) -> activity.onUserLoaded(errorCode == 0 ? users[0] : param.user));
    }
}
