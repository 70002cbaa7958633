package com.tencent.wework.common.controller;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jsnx.wechat.R;
import com.tencent.wework.common.views.TopBarView;

/**
 * A screen with a top bar above the content that baseContentLayout() names. The bar's back
 * button calls onBackClick.
 */
public abstract class CommonActivity extends SuperActivity implements TopBarView.OnButtonClickedListener {

    private View baseContentView;

    public abstract int baseContentLayout();

    @Override
    public View initLayout(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.common_activity_layout, null);
        ViewGroup container = root.findViewById(R.id.base_content_container);
        baseContentView = inflater.inflate(baseContentLayout(), container, false);
        container.addView(baseContentView);
        return root;
    }

    public View getBaseContentView() {
        return baseContentView;
    }

    @Override
    public void initView() {
        super.initView();
        getTopBar().setButton(1, R.drawable.svg_topbar_icon_back, null);
        getTopBar().setOnButtonClickedListener(this);
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int buttonId) {
        if (buttonId == 1) {
            onBackClick();
        }
    }
}
