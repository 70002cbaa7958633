/*
 * Classifies a user by the corp id in its info: zero and the current corp are not another corp,
 * and any other id is.
 */
package unnamed;

import com.tencent.weworklocal.foundation.model.User;

/**
 * Kinds of users.
 */
public class UserUtil {

    /**
     * A member of another corp, as opposed to a colleague or a WeChat user (corp 0).
     */
    public static boolean isCircleCorpUser(User user) {
        long corpId = user.getInfo().corpid;
        return corpId != 0 && !CorpInfoHelper.isCurrentCorp(corpId);
    }
}
