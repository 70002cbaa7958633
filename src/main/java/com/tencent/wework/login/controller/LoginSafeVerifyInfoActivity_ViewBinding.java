/*
 * Connects LoginSafeVerifyInfoActivity's annotated fields and click handler to views under the
 * given source view, and later undoes that. The constructor looks up each required view by id and
 * type. For the two apply-device views it also keeps the view and installs a click listener, so
 * unbind can detach those listeners and clear every field.
 */
package com.tencent.wework.login.controller;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.tencent.qmui.alpha.QMUIAlphaTextView;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.login.R;

import unnamed.ApplyDeviceClickListener;
import unnamed.ApplyDeviceBottomClickListener;
import unnamed.ViewBindUtils;

public class LoginSafeVerifyInfoActivity_ViewBinding implements Unbinder {
  private LoginSafeVerifyInfoActivity target;

  private View applyDeviceView;

  private View applyDeviceBottomView;

  @UiThread
  public LoginSafeVerifyInfoActivity_ViewBinding(LoginSafeVerifyInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTopbar = ViewBindUtils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", TopBarView.class);
    target.mIconIv = ViewBindUtils.findRequiredViewAsType(source, com.jsnx.wechat.R.id.safe_veirfy_icon, "field 'mIconIv'", ImageView.class);
    target.mTitleTv = ViewBindUtils.findRequiredViewAsType(source, R.id.title, "field 'mTitleTv'", TextView.class);
    target.mDescTv = ViewBindUtils.findRequiredViewAsType(source, R.id.desc, "field 'mDescTv'", TextView.class);
    target.mActionBtn = ViewBindUtils.findRequiredViewAsType(source, R.id.action_btn, "field 'mActionBtn'", ConfigurableTextView.class);
    // The inline link and the bottom text are each found as a plain view first, so the same view
    // can be cast into its field and also given a click listener that leads to applyNewDevice.
    view = ViewBindUtils.findRequiredView(source, com.jsnx.wechat.R.id.apply_new_device, "field 'mApplyDeviceTextView' and method 'applyNewDevice'");
    target.mApplyDeviceTextView = ViewBindUtils.castView(view, com.jsnx.wechat.R.id.apply_new_device, "field 'mApplyDeviceTextView'", ConfigurableTextView.class);
    applyDeviceView = view;
    view.setOnClickListener(new ApplyDeviceClickListener(this, target));
    view = ViewBindUtils.findRequiredView(source, com.jsnx.wechat.R.id.apply_new_device_bottom_text, "field 'mApplyNewDeviceBottomText' and method 'applyNewDevice'");
    target.mApplyNewDeviceBottomText = ViewBindUtils.castView(view, com.jsnx.wechat.R.id.apply_new_device_bottom_text, "field 'mApplyNewDeviceBottomText'", QMUIAlphaTextView.class);
    applyDeviceBottomView = view;
    view.setOnClickListener(new ApplyDeviceBottomClickListener(this, target));
  }

  @Override
  public void unbind() {
    LoginSafeVerifyInfoActivity target = this.target;
    // A second unbind throws instead of doing nothing, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mIconIv = null;
    target.mTitleTv = null;
    target.mDescTv = null;
    target.mActionBtn = null;
    target.mApplyDeviceTextView = null;
    target.mApplyNewDeviceBottomText = null;

    // Listeners are detached before the references are dropped, so these views no longer call back
    // into the activity.
    applyDeviceView.setOnClickListener(null);
    applyDeviceView = null;
    applyDeviceBottomView.setOnClickListener(null);
    applyDeviceBottomView = null;
  }
}
