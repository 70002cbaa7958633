/*
 * Assigns each of PersistenceLbsActivity's nine bound view fields from the inflated source view by
 * resource id, and unbind sets them back to null. The ids here must match the activity's @BindView
 * annotations; only mButton comes from com.tenpay.R, in both places.
 */
package com.tencent.wework.location.persistence;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.jsnx.wechat.R;
import com.tencent.wework.msg.views.MapView2;

import unnamed.ViewBindUtils;

public class PersistenceLbsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings were already cleared.
   */
  private PersistenceLbsActivity target;

  @UiThread
  public PersistenceLbsActivity_ViewBinding(PersistenceLbsActivity target, View source) {
    this.target = target;

    // Each lookup passes the id, a label naming the field, and the expected view type.
    target.mRetView = ViewBindUtils.findRequiredViewAsType(source, R.id.left_ret, "field 'mRetView'", ImageView.class);
    target.mMapView = ViewBindUtils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView2.class);
    target.mCenterMarker = ViewBindUtils.findRequiredViewAsType(source, R.id.iv_center_marker, "field 'mCenterMarker'", ImageView.class);
    target.mCenterAnimationView = ViewBindUtils.findRequiredViewAsType(source, R.id.animation, "field 'mCenterAnimationView'", ImageView.class);
    target.mDetailName = ViewBindUtils.findRequiredViewAsType(source, R.id.lbs_detail, "field 'mDetailName'", TextView.class);
    target.mLbsName = ViewBindUtils.findRequiredViewAsType(source, R.id.lbs_name, "field 'mLbsName'", TextView.class);
    // The divider field is a plain View, so no type is given.
    target.mRecyclerViewTopDevider = ViewBindUtils.findRequiredView(source, R.id.list_view_top_divider, "field 'mRecyclerViewTopDevider'");
    target.mRecyclerView = ViewBindUtils.findRequiredViewAsType(source, R.id.list_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mButton = ViewBindUtils.findRequiredViewAsType(source, com.tenpay.R.id.cancel_btn, "field 'mButton'", Button.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PersistenceLbsActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer refers to the activity.
    this.target = null;

    target.mRetView = null;
    target.mMapView = null;
    target.mCenterMarker = null;
    target.mCenterAnimationView = null;
    target.mDetailName = null;
    target.mLbsName = null;
    target.mRecyclerViewTopDevider = null;
    target.mRecyclerView = null;
    target.mButton = null;
  }
}
