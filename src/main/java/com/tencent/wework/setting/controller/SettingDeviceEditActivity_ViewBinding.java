/*
 * Binds the four views of the device edit screen into the activity's fields when constructed, and
 * clears them on unbind. It assigns those fields directly, so they must stay reachable from this
 * package.
 */
package com.tencent.wework.setting.controller;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jsnx.wechat.R;
import com.tencent.wework.common.views.TopBarView;

import unnamed.ViewBindUtils;

/**
 * Copies the views found under source into the activity's fields (ButterKnife.bind finds this
 * class by name), and clears them on unbind.
 */
public class SettingDeviceEditActivity_ViewBinding implements Unbinder {
    private SettingDeviceEditActivity target;

    public SettingDeviceEditActivity_ViewBinding(SettingDeviceEditActivity target, View source) {
        this.target = target;
        // Each string names the field for ViewBindUtils to report when a view is not found;
        // mWarnIcon is kept as a plain View, while the others are cast to their widget types.
        target.mTopBarView = ViewBindUtils.findRequiredViewAsType(source, R.id.top_bar_view, "field 'mTopBarView'", TopBarView.class);
        target.mEditText = ViewBindUtils.findRequiredViewAsType(source, R.id.edit_text, "field 'mEditText'", EditText.class);
        target.mWarnIcon = ViewBindUtils.findRequiredView(source, R.id.ic_warn, "field 'mWarnIcon'");
        target.mTextInfoTips = ViewBindUtils.findRequiredViewAsType(source, R.id.edit_text_info_tips, "field 'mTextInfoTips'", TextView.class);
    }

    @Override
    public void unbind() {
        target.mTopBarView = null;
        target.mEditText = null;
        target.mWarnIcon = null;
        target.mTextInfoTips = null;
        // Dropping target last means this binding no longer holds the activity after unbind.
        target = null;
    }
}
