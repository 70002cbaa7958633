/*
 * Receives the meeting-appointment result for the QR-code share screen and fills its header. A
 * zero result code is parsed as a StartMeetingAppointRsp. Its theme is first shown as plain text
 * and then passed to TextHighlighter, whose MeetingThemeTextCallback puts the highlighted text in
 * the same label. The appointment then drives the header and info updates. A response without an
 * appointment hides the QR header, and a failure only shows errMsg as a toast.
 */
package unnamed

import android.text.SpannableStringBuilder
import android.widget.RelativeLayout

import com.jsnx.wechat.R
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.foundation.callback.ICommonPbDataCallback
import com.tencent.wework.foundation.model.pb.VoipConference
import com.tencent.wework.multitalk.controller.meeting.MeetingShareQrCodeActivity

/**
 * 会议主题回调类
 */
class MeetingThemeCallback(
    val activity: MeetingShareQrCodeActivity
) : ICommonPbDataCallback {
    
    override fun onResult(resultCode: Int, errMsg: String?, resultData: ByteArray?) {
        LiveLog.d(MeetingShareQrCodeActivity.getLogTag(activity), "updateQrCodeHeaderView", resultCode, errMsg)
        
        if (resultCode == 0) {
            // Parsing happens only when resultCode is 0; any other code goes to the error branch.
            val response = VoipConference.StartMeetingAppointRsp.parseFrom(resultData)
            if (response?.appoint != null) {
                // 设置会议主题
                val meetingTheme = activity.findViewById<ConfigurableTextView>(R.id.meetingTheme)
                meetingTheme?.text = ByteStringUtil.bytesToString(response.appoint.theme)
                
                // The plain theme set just above stays in the label until the highlighter reports
                // back through MeetingThemeTextCallback.
                TextHighlighter.highlight(
                    SpannableStringBuilder.valueOf(
                        ByteStringUtil.bytesToString(response.appoint.theme)
                    ),
                    activity.findViewById<ConfigurableTextView>(R.id.meetingTheme),
                    null,
                    MeetingThemeTextCallback(this)
                )
                
                // The header and then the info section are both built from the same appointment
                // object.
                MeetingShareQrCodeActivity.updateAppointHeader(activity, response.appoint)
                MeetingShareQrCodeActivity.updateAppointInfo(activity, response.appoint)
            } else {
                // With no appointment, the whole QR header is hidden, so no empty theme is shown.
                ViewUtil.hideView(activity.findViewById<RelativeLayout>(R.id.qrHead))
            }
        } else if (errMsg != null) {
            // A failure with a null errMsg gives no toast; the code is only visible in the debug
            // log above.
            ToastUtil.show(errMsg, 1)
        }
    }
}
