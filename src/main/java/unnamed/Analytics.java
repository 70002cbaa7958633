/*
 * Sends meeting events under one fixed report id. It also fetches a meeting's appointment and
 * shows its theme and formatted meeting number in an alert.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;

import com.jsnx.wechat.R;
import com.tencent.wework.foundation.model.pb.VoipConference;
import com.tencent.wework.multitalk.logic.VoipManager;
import com.tencent.wework.statistics.SS;

/**
 * Meeting usage reports, and the meeting's info card.
 */
public class Analytics {

    private static final int MEETING_REPORT_ID = 79505800;

    public static void reportEvent(String event) {
        // Each event counts 1 under MEETING_REPORT_ID.
        SS.report(MEETING_REPORT_ID, event, 1);
    }

    /**
     * Shows the meeting's theme and number; an error shows its message.
     */
    public static void showInfo(Context context, long meetingId) {
        VoipManager.getInstance().getMeetingAppoint(meetingId, (code, errMsg, data) -> {
            // A non-zero code stops here with a toast of the server's message and no alert.
            if (code != 0) {
                ToastUtil.show(errMsg, 0);
                return;
            }
            String theme = null;
            // If parsing fails or the response has no appointment, theme stays null and the alert
            // still shows, only without a title.
            try {
                VoipConference.MeetingAppoint appoint = VoipConference.StartMeetingAppointRsp.parseFrom(data).appoint;
                theme = appoint == null ? null : StringUtil.bytesToString(appoint.theme);
            } catch (IOException e) {
                AppLog.w("Analytics", "showInfo", e);
            }
            DialogUtil.showAlert(context, theme, AndroidUtil.getString(R.string.voip_meeting_id_info,
                    VoipManager.formatMeetingId(meetingId)), AndroidUtil.getString(R.string.common_ok), null);
        });
    }
}
