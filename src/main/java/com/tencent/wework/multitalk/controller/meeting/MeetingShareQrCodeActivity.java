/*
 * Reads the meeting number in initData and sets up a top bar whose button 8 saves the card. In
 * updateData it asks VoipManager for the meeting's appointment and creator, with callbacks that
 * are given this activity. The static update methods fill the header and the meeting number from
 * an appointment. Saving draws the card container into a PNG in the app's files, then posts a
 * refresh of the QR holder.
 */
package com.tencent.wework.multitalk.controller.meeting;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jsnx.wechat.R;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.foundation.model.pb.VoipConference;
import com.tencent.wework.multitalk.logic.VoipManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.AppLog;
import unnamed.CreatorNameCallback;
import unnamed.MeetingThemeCallback;
import unnamed.QrCodeViewHolder;
import unnamed.QrContainerRefreshTask;
import unnamed.SubtitleCallback;
import unnamed.TitleClearCallback;
import unnamed.ToastUtil;

/**
 * Shares a meeting by its QR code: the meeting's theme and time above the card, its creator, code
 * and number on it; the card can be saved. Started with the meeting's number in "meeting_id".
 */
public class MeetingShareQrCodeActivity extends SuperActivity implements TopBarView.OnButtonClickedListener {

    public static final String EXTRA_MEETING_ID = "meeting_id";

    /**
     * Its callback, set in initView, shows the saved toast.
     */
    private final QrCodeViewHolder qrCodeViewHolder = new QrCodeViewHolder(this);
    private long meetingId;

    /**
     * The activity argument is not used; every instance gets the same tag.
     */
    public static String getLogTag(MeetingShareQrCodeActivity activity) {
        return "MeetingShareQrCodeActivity";
    }

    /**
     * The start time as the title and the length as its subtitle; no start time clears the title.
     */
    public static void updateAppointHeader(MeetingShareQrCodeActivity activity, VoipConference.MeetingAppoint appoint) {
        ConfigurableTextView time = activity.findViewById(R.id.appointTime);
        // A start time of 0 or less clears the title and leaves the duration as it was.
        if (appoint.startTime <= 0) {
            new TitleClearCallback<Void>(time).onFail(appoint);
            return;
        }
        // DateFormat reads the time as milliseconds since the epoch.
        time.setText(DateFormat.format("yyyy-MM-dd HH:mm", appoint.startTime));
        // Integer division truncates: 5,400,000 ms gives 90 minutes and 59,999 ms gives 0. A
        // result of 0 or less shows an empty subtitle.
        long minutes = (appoint.endTime - appoint.startTime) / 60000;
        new SubtitleCallback<Void>(activity.findViewById(R.id.appointDuration))
                .onDone(minutes > 0 ? activity.getString(R.string.voip_meeting_minutes, minutes) : "");
    }

    public static void updateAppointInfo(MeetingShareQrCodeActivity activity, VoipConference.MeetingAppoint appoint) {
        ((TextView) activity.findViewById(R.id.meetingInfo)).setText(activity.getString(R.string.voip_meeting_id_info,
                VoipManager.formatMeetingId(appoint.meetingId)));
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        // A missing extra gives 0, which is passed on to VoipManager as it is.
        meetingId = getIntent().getLongExtra(EXTRA_MEETING_ID, 0);
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.meeting_share_qrcode, null);
    }

    @Override
    public void initView() {
        TopBarView topBar = getTopBar();
        topBar.setDefaultStyle(R.string.voip_meeting_share_qrcode_title);
        // Button id 8 here is the one that onTopBarViewButtonClicked answers with a save.
        topBar.setButton(8, 0, R.string.voip_meeting_share_qrcode_save);
        topBar.setOnButtonClickedListener(this);
        qrCodeViewHolder.callback = () -> ToastUtil.show(R.string.voip_meeting_share_qrcode_saved);
    }

    @Override
    public void updateData() {
        VoipManager.getInstance().getMeetingAppoint(meetingId, new MeetingThemeCallback(this));
        VoipManager.getInstance().getCreator(meetingId, new CreatorNameCallback(this));
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int buttonId) {
        // Id 1 closes the screen; other ids do nothing.
        if (buttonId == 1) {
            finish();
        } else if (buttonId == 8) {
            saveQrCode();
        }
    }

    /**
     * Draws the card into the app's files as meeting_qrcode.png.
     */
    private void saveQrCode() {
        LinearLayout qrContainer = findViewById(R.id.qrContainer);
        // The drawing cache must be enabled for getDrawingCache to return the drawn container.
        qrContainer.setDrawingCacheEnabled(true);
        Bitmap card = qrContainer.getDrawingCache();
        // try-with-resources closes the stream on success and on failure.
        try (FileOutputStream out = new FileOutputStream(new File(getFilesDir(), "meeting_qrcode.png"))) {
            if (card != null) {
                // PNG is lossless, so the quality of 100 has no effect on the output.
                card.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (IOException e) {
            // A failed write is only logged; the refresh below still runs.
            AppLog.w(getLogTag(this), "saveQrCode", e);
        }
        // Posted so the refresh runs on the UI thread after the current work.
        qrContainer.post(new QrContainerRefreshTask(qrCodeViewHolder));
    }
}
