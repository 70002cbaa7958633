/*
 * Applies a loaded contact string to the full-screen meeting's large and small avatar views, with
 * the default contact avatar drawable as the fallback image. Each view lookup is null-guarded, so
 * a layout without one of the views skips it and still updates the other.
 */
package unnamed

import com.jsnx.wechat.R
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.multitalk.controller.meeting.MeetingVideoFullScreen

class AvatarLoadCallback<D>(
    private val screen: MeetingVideoFullScreen
) : DoneCallback<String> {
    
    /**
     * The result is nullable and is passed unchanged to every avatar view updated here.
     */
    override fun onDone(result: String?) {
        screen.findViewById<PhotoImageView>(R.id.avatar)?.let { avatar ->
            avatar.setContact(result, R.drawable.contact_avatar_default)
            
            avatar.findViewById<PhotoImageView>(R.id.avatar)?.let { nestedAvatar ->
                nestedAvatar.setSrcImageWithOptimization(result, R.drawable.contact_avatar_default, null)
            }
        }
        
        screen.findViewById<PhotoImageView>(R.id.avatar_small)?.let { smallAvatar ->
            smallAvatar.setContact(result, R.drawable.contact_avatar_default)
        }
    }
}
