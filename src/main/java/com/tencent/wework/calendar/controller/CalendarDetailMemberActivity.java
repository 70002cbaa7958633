/*
 * Shows the members of a calendar event in a RecyclerView with a side letter index. createIntent
 * stores a WWCalendarInfo as a parcelable extra, and initData reads it back. initView then binds
 * the views, sets up the top bar, layout manager and adapter, and asks UserService for the
 * organizer's user, sending the result to a callback. refreshIndexTitles builds the index letters
 * from the adapter's member list and shows the index only when the adapter reports it should be
 * shown. Touching a letter scrolls the list to that letter's position.
 */
package com.tencent.wework.calendar.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jsnx.wechat.R;
import com.tencent.wework.calendar.model.WWCalendarInfo;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.contact.views.ContactIndexTitleView;

import java.util.ArrayList;

import unnamed.AndroidUtil;
import unnamed.AppLog;
import unnamed.ContactListUtils;
import unnamed.MemberAdapter;
import unnamed.MemberItemClickListener;
import unnamed.MemberLayoutManager;
import unnamed.TopBarButtonClickListener;
import unnamed.UserLoadCallback;
import unnamed.UserService;
import unnamed.ViewUtil;

public class CalendarDetailMemberActivity extends SuperActivity implements ContactIndexTitleView.OnIndexTouchListener {
  private static final String TAG = "CalendarDetailMember";
  /**
   * Key shared by createIntent, which writes the calendar info, and initData, which reads it.
   */
  private static final String EXTRA_CALENDAR_INFO = "extra_calendar_info";

  @BindView(com.tencent.qmui.R.id.top_bar_view)
  TopBarView mTopBarView;
  @BindView(R.id.recycler_view)
  RecyclerView mRecyclerView;

  private MemberAdapter memberAdapter;
  /**
   * Inflated from a ViewStub only on first real need, so it stays null while the index has never
   * been shown.
   */
  private ContactIndexTitleView indexTitleView;

  /**
   * Filled from the launching intent in initData; initView dereferences it, so an intent without
   * the extra fails there.
   */
  private WWCalendarInfo calendarInfo;

  // Accessors for the listener classes outside this package
  public static MemberAdapter accessMemberAdapter(CalendarDetailMemberActivity activity) {
    return activity.memberAdapter;
  }

  public static void accessRefreshIndexTitles(CalendarDetailMemberActivity activity) {
    activity.refreshIndexTitles();
  }

  @Override
  public View initLayout(LayoutInflater inflater) {
    // Sets the content view directly and returns null instead of handing back an inflated view.
    setContentView(R.layout.activity_calendar_detail_member);
    return null;
  }

  @Override
  public void initView() {
    ButterKnife.bind(this);
    initTopBar();
    mRecyclerView.setLayoutManager(new MemberLayoutManager(this,this));
    memberAdapter = new MemberAdapter(this);
    memberAdapter.setItemClickListener(new MemberItemClickListener(this));
    mRecyclerView.setAdapter(memberAdapter);
    // Runs after the adapter is attached, so the callback can fill a list that is already wired
    // up.
    UserService.getUserByIdWithScene(calendarInfo.getOrganizerId(), 4, 0L, new UserLoadCallback(this));
  }

  @Override
  public void initData(Context context, AttributeSet attributeSet) {
    super.initData(context, attributeSet);
    calendarInfo = getIntent().getParcelableExtra(EXTRA_CALENDAR_INFO);
  }

  /**
   * 创建显示日程成员信息的 Intent
   *
   * @param info 日程信息
   */
  public static Intent createIntent(Activity activity, WWCalendarInfo info) {
    Intent intent = new Intent(activity, CalendarDetailMemberActivity.class);
    // Turns off the popup animation flag for this screen; the flag is read elsewhere.
    intent.putExtra("popupAnimation", false);
    intent.putExtra(EXTRA_CALENDAR_INFO, info);
    return intent;
  }

  private void initTopBar() {
    // Slot 1 holds the back icon; slot 2 shows the title string with no icon (-1).
    mTopBarView.setButton(1, R.drawable.svg_topbar_icon_back, null);
    mTopBarView.setButton(2, -1, R.string.calendar_detail_member_title);
    mTopBarView.setOnButtonClickedListener(new TopBarButtonClickListener(this));
  }

  /**
   * With isNeedInit false an uninflated view is never created, so callers can get null.
   */
  private ContactIndexTitleView getIndexTitleView(boolean isNeedInit) {
    if (indexTitleView == null && isNeedInit) {
      indexTitleView = (ContactIndexTitleView) ViewUtil.inflateViewStub(getWindow().getDecorView(), R.id.vs_group_member_list_index_list, R.id.group_member_list_index_list);
      indexTitleView.setOnIndexTouchLisener(this);
    }
    return indexTitleView;
  }

  private void refreshIndexTitles() {
    ArrayList indexTitleList = ContactListUtils.buildIndexTitles(memberAdapter.getMemberList(), -1L);
    boolean visible = memberAdapter.isIndexShown();
    // When the index is hidden and was never inflated, the view is null, and titles are only set when
    // setVisible returns true.
    if (ViewUtil.setVisible(getIndexTitleView(visible), visible)) {
      // By this point the view exists, so passing true just returns it; the list is copied into a
      // String array of its own size.
      getIndexTitleView(true).setIndexTitles((String[]) indexTitleList.toArray(new String[AndroidUtil.getListSize(indexTitleList)]));
    }
  }

  /**
   * Touch start and end need no handling; only the letter changes matter.
   */
  @Override
  public void onIndexTouchStart() {

  }

  @Override
  public void onIndexTouchEnd() {

  }

  @Override
  public void onTouchingIndexChanged(int idx, String letter) {
    AppLog.verbose(TAG, "onTouchingIndexChanged", "index", idx, "touchLetter", letter);
    // Positions outside 0 to itemCount-1 are ignored, so the list never scrolls to a row that does
    // not exist.
    int position = memberAdapter.getPositionForLetter(letter);
    if (position >= 0 && position < memberAdapter.getItemCount()) {
      mRecyclerView.scrollToPosition(position);
    }
  }
}
