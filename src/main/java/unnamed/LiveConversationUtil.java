/*
 * Gives the current profile's name, decoded from bytes, as the author, or an empty string when
 * there is no current profile.
 */
package unnamed;

import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.Profile;

/**
 * Names around a living started from a conversation.
 */
public class LiveConversationUtil {

    /**
     * The author of a living started from the conversation: the logged-in user.
     */
    public static String getAuthorName(long conversationId) {
        Profile profile = Application.getInstance().GetProfileManager().GetCurrentProfile();
        // Only the profile is checked for null; getUserInfo must return a value whenever a profile
        // exists.
        return profile == null ? "" : StringUtil.bytesToString(profile.getUserInfo().name);
    }
}
