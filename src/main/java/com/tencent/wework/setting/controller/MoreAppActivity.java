/*
 * Deprecated screen with a top bar that has a back button and a title, plus one button in its
 * layout whose clicks are handled by NeedAdminClickListener; the layout is set in initLayout,
 * views are looked up in bindView and wired in initView.
 */
package com.tencent.wework.setting.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.setting.R;

import unnamed.NeedAdminClickListener;

@Deprecated
public class MoreAppActivity extends SuperActivity implements TopBarView.OnButtonClickedListener {

    private TopBarView mTopBarView = null;
    private View needAdminButton = null;

    @Override
    public View initLayout(final LayoutInflater inflater) {
        setContentView(com.jsnx.wechat.R.layout.more_app_layout);
        return null;
    }

    @Override
    public void bindView() {
        this.mTopBarView = findViewById(R.id.top_bar_view);
        // need_admin_bt comes from the app's R class, while top_bar_view comes from the setting
        // module's R class.
        this.needAdminButton = findViewById(com.jsnx.wechat.R.id.need_admin_bt);
    }

    @Override
    public void initView() {
        initTopBarView();

        this.needAdminButton.setOnClickListener(new NeedAdminClickListener(this));
    }

    private void initTopBarView() {
        this.mTopBarView.setButton(1,
                R.drawable.svg_topbar_icon_back, null);
        this.mTopBarView.setButton(2, 0,
                R.string.setting_enterprise_more_app);
        this.mTopBarView.setOnButtonClickedListener(this);
    }

    @Override
    public void onTopBarViewButtonClicked(final View view, final int buttonId) {
        // Only button 1, back, closes the screen; every other button id is ignored.
        switch (buttonId) {
            case 1:
                finish();
                break;
        }

    }

    /**
     * Loads nothing and does not call super.initData; all content comes from the layout.
     */
    @Override
    public void initData(final Context context, final AttributeSet attrs) {

    }

}
