/*
 * Fills the creator label on the QR-code share screen once a user lookup returns. On success it
 * builds the label from the user's display name and company name. When the user record has no
 * company name, it asks the enterprise manager for one by corpId. On failure it only logs the
 * return code and leaves the label unchanged.
 */
package unnamed

import android.text.TextUtils

import com.jsnx.wechat.R
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.enterprisemgr.api.IEnterpriseMgr
import com.tencent.wework.multitalk.controller.meeting.MeetingShareQrCodeActivity
import com.tencent.weworklocal.foundation.callback.IGetUserCallback
import com.tencent.weworklocal.foundation.model.User

/**
 * 创建者姓名回调
 */
class CreatorNameCallback(
    private val activity: MeetingShareQrCodeActivity
) : IGetUserCallback {

    override fun onResult(retCode: Int, user: User?) {
        if (retCode == 0 && user != null) {
            val userName = user.displayName
            var corpName = user.corpName
            if (TextUtils.isEmpty(corpName)) {
                // This fallback runs when the user record's corp name is null or empty.
                corpName = IEnterpriseMgr.get().getCorpName(user.corpId)
            }

            // With a company name, the formatted creator string takes the company and then the
            // user name. With none, only the display name is shown.
            val creatorName = if (corpName?.isNotEmpty() == true) {
                AndroidUtil.getString(
                    R.string.voip_meeting_share_qrcode_creator,
                    corpName, userName
                )
            } else {
                userName
            }

            activity.findViewById<ConfigurableTextView>(R.id.meetingCreator)?.text = creatorName
        } else {
            // A failure or a null user is only logged, with the activity's log tag and the code.
            LiveLog.w(MeetingShareQrCodeActivity.getLogTag(activity), "getUserByIdWithScene error", retCode)
        }
    }
}
