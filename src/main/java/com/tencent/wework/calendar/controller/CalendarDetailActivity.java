/*
 * Shows one WWCalendarInfo passed as a Parcelable extra and lets the user answer it or delete it.
 * createIntent puts the event under EXTRA_CALENDAR_INFO and initData reads it back. initView binds
 * the views, wires the top bar and the member box, and calls refreshView, which works out every
 * visibility from two facts: whether the user is the organizer and what they answered. Join,
 * reject and delete go through CalendarService, whose callback onAnswer reports a failure,
 * switches to a deleted state, or stores the fresh copy and redraws. Sharing builds plain text
 * from what the views show.
 */
package com.tencent.wework.calendar.controller;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jsnx.wechat.R;
import com.rockerhieu.emojicon.EmojiconTextView;
import com.tencent.wework.calendar.model.CalendarService;
import com.tencent.wework.calendar.model.WWCalendarInfo;
import com.tencent.wework.calendar.view.CalendarJoinMemberView;
import com.tencent.wework.calendar.view.CalendarTimeIntervalView;
import com.tencent.wework.calendar.view.ScheduleColorView;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.weworklocal.foundation.logic.ContactService;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccountInfoProvider;
import unnamed.AndroidUtil;
import unnamed.ToastUtil;
import unnamed.ViewUtil;

/**
 * An event's detail: subject, organizer, time, reminder, members and remark. An invited member
 * joins or declines; the organizer deletes it; anyone shares it.
 */
public class CalendarDetailActivity extends SuperActivity {

    /**
     * Key shared by createIntent and initData; its value is a parcelled WWCalendarInfo.
     */
    private static final String EXTRA_CALENDAR_INFO = "extra_calendar_info";

    /**
     * View fields read by refreshView, onAnswer and onClickShare; initView reaches them only after
     * ButterKnife.bind(this).
     */
    TopBarView mTopBarView;
    ScrollView mContentBox;
    LinearLayout mInviteInfoLayout;
    PhotoImageView mInviteAvatarView;
    TextView mInviteDescTv;
    Button mTagBtn;
    TextView mSubjectTv;
    TextView mCreatorTv;
    ImageView mSecretView;
    CalendarTimeIntervalView mTimeIntervalView;
    TextView mReminderContentTv;
    CalendarJoinMemberView mMemberBox;
    LinearLayout mRemarkBox;
    TextView mRemarkContentTv;
    LinearLayout mOperatorBox;
    PhotoImageView mOperatorAvatar;
    EmojiconTextView mOperatorNameTv;
    LinearLayout mOperatorTagLayout;
    ScheduleColorView mColorView;
    EmojiconTextView mOperatorSubject;
    ConfigurableTextView mShareButton;
    ConfigurableTextView mJoinButton;
    ConfigurableTextView mDeleteButton;
    ConfigurableTextView mRejectButton;
    LinearLayout mCalendarInfoDeleteView;
    TextView mDisallowEditTip;

    /**
     * The event on screen. It is null only when the intent had no extra, and then initView
     * finishes; onAnswer replaces it with the server's latest copy.
     */
    private WWCalendarInfo mCalendarInfo;
    /**
     * Returned by ButterKnife.bind and released in onDestroy. It stays null if the screen is
     * destroyed before initView runs.
     */
    private Unbinder mUnbinder;

    /**
     * Pairs with initData, which reads the same key; a null info makes initView end the screen.
     */
    public static Intent createIntent(Context context, WWCalendarInfo info) {
        Intent intent = new Intent(context, CalendarDetailActivity.class);
        intent.putExtra(EXTRA_CALENDAR_INFO, info);
        return intent;
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        // getParcelableExtra gives null when the extra is missing, which initView takes as the cue
        // to finish.
        mCalendarInfo = getIntent().getParcelableExtra(EXTRA_CALENDAR_INFO);
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // The layout is set here directly, and null is returned instead of an inflated view.
        setContentView(R.layout.activity_calendar_detail);
        return null;
    }

    @Override
    public void initView() {
        mUnbinder = ButterKnife.bind(this);
        // Slot 1 carries the back icon and slot 2 the title; the listener below handles a click on
        // slot 1 only.
        mTopBarView.setButton(1, R.drawable.svg_topbar_icon_back, null);
        mTopBarView.setButton(2, 0, R.string.calendar_detail_title);
        mTopBarView.setOnButtonClickedListener((view, slot) -> {
            if (slot == 1) {
                onBackClick();
            }
        });
        // A missing event ends the screen before refreshView, which dereferences mCalendarInfo
        // throughout.
        if (mCalendarInfo == null) {
            finish();
            return;
        }
        // The lambda reads mCalendarInfo when tapped, so after onAnswer the member screen gets the
        // refreshed event.
        mMemberBox.setOnClickListener(v -> startActivity(CalendarDetailMemberActivity.createIntent(this, mCalendarInfo)));
        refreshView();
    }

    @Override
    public void onDestroy() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }

    /**
     * An unknown contact yields an empty string but still takes a slot; three ids with the middle
     * one unknown give "A", "", "C".
     */
    private static String name(long vid) {
        User user = ContactService.getService().getUser(vid);
        return user == null ? "" : user.getDisplayName("", false, 0);
    }

    private void refreshView() {
        WWCalendarInfo info = mCalendarInfo;
        // Organizer means the organizer id equals the logged-in vid; invited means not the
        // organizer and no answer yet. A non-organizer with ANSWER_ACCEPT is neither: the banner,
        // join and reject hide, and only the tag shows.
        boolean organizer = info.getOrganizerId() == AccountInfoProvider.getVid();
        boolean invited = !organizer && info.myAnswer == WWCalendarInfo.ANSWER_NONE;
        ViewUtil.setVisible(mInviteInfoLayout, invited);
        User organizerUser = ContactService.getService().getUser(info.getOrganizerId());
        // A missing organizer contact passes a null URL to setContact.
        mInviteAvatarView.setContact(organizerUser == null ? null : organizerUser.getHeadUrl());
        mInviteDescTv.setText(getString(R.string.calendar_detail_invite, name(info.getOrganizerId())));
        ViewUtil.setVisible(mTagBtn, info.myAnswer != WWCalendarInfo.ANSWER_NONE);
        // Any answer other than ANSWER_ACCEPT reads as declined; with ANSWER_NONE the tag is
        // hidden by the line above.
        mTagBtn.setText(info.myAnswer == WWCalendarInfo.ANSWER_ACCEPT ? R.string.calendar_detail_accepted : R.string.calendar_detail_declined);
        mSubjectTv.setText(info.subject);
        mCreatorTv.setText(getString(R.string.calendar_detail_creator, name(info.getOrganizerId())));
        ViewUtil.setVisible(mSecretView, info.secret);
        mTimeIntervalView.setTimeInterval(info.startTime, info.endTime);
        // A positive value fills the reminder string, e.g. 15 gives the text for 15 minutes; 0 or
        // less shows the no-reminder text.
        mReminderContentTv.setText(info.reminderMinutes > 0
                ? getString(R.string.calendar_detail_reminder, info.reminderMinutes) : getString(R.string.calendar_detail_no_reminder));
        List<String> names = new ArrayList<>();
        // One contact lookup per member, kept in memberIds order.
        for (long vid : info.memberIds) {
            names.add(name(vid));
        }
        mMemberBox.setMembers(names);
        // An empty or null remark hides the box; setText still runs, so the hidden view keeps the
        // current value.
        ViewUtil.setVisible(mRemarkBox, !TextUtils.isEmpty(info.remark));
        mRemarkContentTv.setText(info.remark);
        mColorView.setColor(info.color);
        // Join and reject appear together only for an invite that awaits an answer. Delete appears
        // only for the organizer, and everyone else sees the tip that they cannot edit.
        ViewUtil.setVisible(mJoinButton, invited);
        ViewUtil.setVisible(mRejectButton, invited);
        ViewUtil.setVisible(mDeleteButton, organizer);
        ViewUtil.setVisible(mDisallowEditTip, !organizer);
    }

    /**
     * Callback for reply and delete. A non-zero errorCode leaves the screen as it was and shows a
     * toast. Success with a null event means the event no longer exists, so content, share and
     * delete give way to the deleted view. Otherwise the fresh copy replaces mCalendarInfo and
     * every view is rebuilt.
     */
    private void onAnswer(int errorCode, WWCalendarInfo info) {
        if (errorCode != 0) {
            ToastUtil.show(R.string.calendar_detail_failed);
        } else if (info == null) {
            ViewUtil.hide(mContentBox);
            ViewUtil.hide(mShareButton);
            ViewUtil.hide(mDeleteButton);
            ViewUtil.show(mCalendarInfoDeleteView);
        } else {
            mCalendarInfo = info;
            refreshView();
        }
    }

    public void onClickShare(View view) {
        // The text repeats what the screen shows, one item per line: subject, the formatted time
        // range and the creator line.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT,
                mCalendarInfo.subject + "\n" + mTimeIntervalView.getText() + "\n" + mCreatorTv.getText());
        AndroidUtil.startActivitySafely(this, Intent.createChooser(send, getString(R.string.calendar_detail_share)));
    }

    public void onClickJoin(View view) {
        // true becomes ANSWER_ACCEPT inside CalendarService.reply; the result comes back through
        // onAnswer.
        CalendarService.reply(mCalendarInfo, true, this::onAnswer);
    }

    public void onClickDelete(View view) {
        // CalendarService reloads the event after deleting, so a successful delete reaches
        // onAnswer with a null info.
        CalendarService.delete(mCalendarInfo, this::onAnswer);
    }

    public void onClickReject(View view) {
        // false becomes ANSWER_DECLINE; like join, it ends in onAnswer.
        CalendarService.reply(mCalendarInfo, false, this::onAnswer);
    }
}
