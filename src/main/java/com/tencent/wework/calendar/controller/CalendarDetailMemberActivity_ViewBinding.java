/*
 * Binds the member screen's top bar and recycler view into the activity's fields and clears them
 * again on unbind. Because unbind nulls the target reference first, a second call throws
 * IllegalStateException instead of touching the fields again.
 */
package com.tencent.wework.calendar.controller;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.tencent.qmui.R;
import com.tencent.wework.common.views.TopBarView;

import unnamed.ViewBindUtils;

public class CalendarDetailMemberActivity_ViewBinding implements Unbinder {
  private CalendarDetailMemberActivity target;

  @UiThread
  public CalendarDetailMemberActivity_ViewBinding(CalendarDetailMemberActivity target,
      View source) {
    this.target = target;

    target.mTopBarView = ViewBindUtils.findRequiredViewAsType(source, R.id.top_bar_view, "field 'mTopBarView'", TopBarView.class);
    // The recycler view id comes from the app's R, not the imported library R that supplies the
    // top bar id.
    target.mRecyclerView = ViewBindUtils.findRequiredViewAsType(source, com.jsnx.wechat.R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CalendarDetailMemberActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.mTopBarView = null;
    target.mRecyclerView = null;
  }
}
