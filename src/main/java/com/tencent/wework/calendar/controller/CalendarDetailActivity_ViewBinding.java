/*
 * Looks up the calendar detail screen's required views in the given source view and writes each
 * into a field of the target activity. It also wires four buttons (share, join, delete, reject) to
 * listeners that hold both this binding and the activity. The constructor must run before the
 * activity reads those fields. unbind undoes the work: it nulls every activity field and then
 * detaches the four listeners, and it may run only once. The binding keeps its own references to
 * the four button views so it can still reach them after the activity's fields are nulled.
 */
package com.tencent.wework.calendar.controller;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.rockerhieu.emojicon.EmojiconTextView;
import com.tencent.qmui.R;
import com.tencent.wework.calendar.view.CalendarJoinMemberView;
import com.tencent.wework.calendar.view.CalendarTimeIntervalView;
import com.tencent.wework.calendar.view.ScheduleColorView;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.common.views.TopBarView;

import unnamed.DeleteClickListener;
import unnamed.JoinClickListener;
import unnamed.RejectClickListener;
import unnamed.ShareClickListener;
import unnamed.ViewBindUtils;

public class CalendarDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private CalendarDetailActivity target;

  /**
   * Delete button view, kept only so unbind can remove its click listener after the activity field
   * is cleared.
   */
  private View view2131363479;

  /**
   * Share button view, kept only so unbind can remove its click listener.
   */
  private View view2131366909;

  /**
   * Join button view, held for the same listener cleanup in unbind.
   */
  private View joinButtonView;

  /**
   * Reject button view, held for the same listener cleanup in unbind.
   */
  private View rejectButtonView;

  /**
   * Plain views are fetched and typed in one call. The description strings name the activity field
   * and, for buttons, the click method they serve.
   */
  @UiThread
  public CalendarDetailActivity_ViewBinding(final CalendarDetailActivity target, View source) {
    this.target = target;

    View view;
    // Only the top bar id comes from the imported library R; every other id is qualified with the
    // app's R.
    target.mTopBarView = ViewBindUtils.findRequiredViewAsType(source, R.id.top_bar_view, "field 'mTopBarView'", TopBarView.class);
    target.mContentBox = ViewBindUtils.findRequiredViewAsType(source, com.jsnx.wechat.R.id.content_box, "field 'mContentBox'", ScrollView.class);
    target.mInviteInfoLayout = ViewBindUtils.findRequiredViewAsType(source, com.jsnx.wechat.R.id.invite_info, "field 'mInviteInfoLayout'", LinearLayout.class);
    target.mInviteAvatarView = ViewBindUtils.findRequiredViewAsType(source, com.jsnx.wechat.R.id.invite_info_avatar, "field 'mInviteAvatarView'", PhotoImageView.class);
    target.mInviteDescTv = ViewBindUtils.findRequiredViewAsType(source, com.jsnx.wechat.R.id.invite_info_desc, "field 'mInviteDescTv'", TextView.class);
    target.mTagBtn = ViewBindUtils.findRequiredViewAsType(source, com.jsnx.wechat.R.id.tag, "field 'mTagBtn'", Button.class);
    target.mSubjectTv = ViewBindUtils.findRequiredViewAsType(source, com.jsnx.wechat.R.id.subject, "field 'mSubjectTv'", TextView.class);
    target.mCreatorTv = ViewBindUtils.findRequiredViewAsType(source, com.jsnx.wechat.R.id.creator, "field 'mCreatorTv'", TextView.class);
    target.mSecretView = ViewBindUtils.findRequiredViewAsType(source, com.jsnx.wechat.R.id.secret, "field 'mSecretView'", ImageView.class);
    target.mTimeIntervalView = ViewBindUtils.findRequiredViewAsType(source, com.jsnx.wechat.R.id.time_interval, "field 'mTimeIntervalView'", CalendarTimeIntervalView.class);
    target.mReminderContentTv = ViewBindUtils.findRequiredViewAsType(source, com.jsnx.wechat.R.id.reminder_content, "field 'mReminderContentTv'", TextView.class);
    target.mMemberBox = ViewBindUtils.findRequiredViewAsType(source, com.jsnx.wechat.R.id.member_box, "field 'mMemberBox'", CalendarJoinMemberView.class);
    target.mRemarkBox = ViewBindUtils.findRequiredViewAsType(source, com.jsnx.wechat.R.id.remark_box, "field 'mRemarkBox'", LinearLayout.class);
    target.mRemarkContentTv = ViewBindUtils.findRequiredViewAsType(source, com.jsnx.wechat.R.id.remark_content, "field 'mRemarkContentTv'", TextView.class);
    target.mOperatorBox = ViewBindUtils.findRequiredViewAsType(source, com.jsnx.wechat.R.id.operator_box, "field 'mOperatorBox'", LinearLayout.class);
    target.mOperatorAvatar = ViewBindUtils.findRequiredViewAsType(source, com.jsnx.wechat.R.id.operator_avatar, "field 'mOperatorAvatar'", PhotoImageView.class);
    target.mOperatorNameTv = ViewBindUtils.findRequiredViewAsType(source, com.jsnx.wechat.R.id.operator_name, "field 'mOperatorNameTv'", EmojiconTextView.class);
    target.mOperatorTagLayout = ViewBindUtils.findRequiredViewAsType(source, com.jsnx.wechat.R.id.operator_tag_layout, "field 'mOperatorTagLayout'", LinearLayout.class);
    target.mColorView = ViewBindUtils.findRequiredViewAsType(source, com.jsnx.wechat.R.id.operator_color, "field 'mColorView'", ScheduleColorView.class);
    target.mOperatorSubject = ViewBindUtils.findRequiredViewAsType(source, com.jsnx.wechat.R.id.operator_subject, "field 'mOperatorSubject'", EmojiconTextView.class);
    // Each button takes several steps: find the untyped view, cast it into the activity field,
    // keep it in a binding field, then attach the listener. The share and delete ids are passed as
    // numeric literals rather than R constants.
    view = ViewBindUtils.findRequiredView(source, 2131366909, "field 'mShareButton' and method 'onClickShare'");
    target.mShareButton = ViewBindUtils.castView(view, 2131366909, "field 'mShareButton'", ConfigurableTextView.class);
    view2131366909 = view;
    // The listener gets both this binding and the target, so clicks reach the activity through the
    // listener rather than through this class.
    view.setOnClickListener(new ShareClickListener(this, target));
    view = ViewBindUtils.findRequiredView(source, com.jsnx.wechat.R.id.join_btn, "field 'mJoinButton' and method 'onClickJoin'");
    target.mJoinButton = ViewBindUtils.castView(view, com.jsnx.wechat.R.id.join_btn, "field 'mJoinButton'", ConfigurableTextView.class);
    joinButtonView = view;
    view.setOnClickListener(new JoinClickListener(this, target));
    view = ViewBindUtils.findRequiredView(source, 2131363479, "field 'mDeleteButton' and method 'onClickDelete'");
    target.mDeleteButton = ViewBindUtils.castView(view, 2131363479, "field 'mDeleteButton'", ConfigurableTextView.class);
    view2131363479 = view;
    view.setOnClickListener(new DeleteClickListener(this, target));
    view = ViewBindUtils.findRequiredView(source, com.jsnx.wechat.R.id.reject_btn, "field 'mRejectButton' and method 'onClickReject'");
    target.mRejectButton = ViewBindUtils.castView(view, com.jsnx.wechat.R.id.reject_btn, "field 'mRejectButton'", ConfigurableTextView.class);
    rejectButtonView = view;
    view.setOnClickListener(new RejectClickListener(this, target));
    // The last two views are plain lookups with no listener, so unbind only nulls them.
    target.mCalendarInfoDeleteView = ViewBindUtils.findRequiredViewAsType(source, com.jsnx.wechat.R.id.calendar_info_delete_view, "field 'mCalendarInfoDeleteView'", LinearLayout.class);
    target.mDisallowEditTip = ViewBindUtils.findRequiredViewAsType(source, com.jsnx.wechat.R.id.disallow_edit_tip, "field 'mDisallowEditTip'", TextView.class);
  }

  /**
   * Calling this a second time throws IllegalStateException, because the first call leaves target
   * null.
   */
  @Override
  public void unbind() {
    CalendarDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The binding's own reference is cleared before any field, so a repeated unbind is rejected
    // even if a later step throws.
    this.target = null;
    target.mTopBarView = null;
    target.mContentBox = null;
    target.mInviteInfoLayout = null;
    target.mInviteAvatarView = null;
    target.mInviteDescTv = null;
    target.mTagBtn = null;
    target.mSubjectTv = null;
    target.mCreatorTv = null;
    target.mSecretView = null;
    target.mTimeIntervalView = null;
    target.mReminderContentTv = null;
    target.mMemberBox = null;
    target.mRemarkBox = null;
    target.mRemarkContentTv = null;
    target.mOperatorBox = null;
    target.mOperatorAvatar = null;
    target.mOperatorNameTv = null;
    target.mOperatorTagLayout = null;
    target.mColorView = null;
    target.mOperatorSubject = null;
    target.mShareButton = null;
    target.mJoinButton = null;
    target.mDeleteButton = null;
    target.mRejectButton = null;
    target.mCalendarInfoDeleteView = null;
    target.mDisallowEditTip = null;
    // Listeners are removed through the binding's saved views, because the matching activity
    // fields were already nulled above.
    view2131366909.setOnClickListener(null);
    view2131366909 = null;
    joinButtonView.setOnClickListener(null);
    joinButtonView = null;
    view2131363479.setOnClickListener(null);
    view2131363479 = null;
    rejectButtonView.setOnClickListener(null);
    rejectButtonView = null;
  }
}
