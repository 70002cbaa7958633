/*
 * Builds each screen from a shared frame. initLayout inflates common_activity_layout, inflates the
 * subclass's baseContentLayout() into its base_content_container and returns the frame as the
 * screen's view. initView puts a back icon in top-bar slot 1 and routes its clicks to onBackClick.
 * obtainIntent and getParam pass one Parcelable under a single fixed key.
 */
package com.tencent.wework.common.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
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
        // Passing the container with attachToRoot false gives the content the container's layout
        // params; it is then added once, by hand.
        baseContentView = inflater.inflate(baseContentLayout(), container, false);
        container.addView(baseContentView);
        return root;
    }

    public View getBaseContentView() {
        // Null until initLayout has run.
        return baseContentView;
    }

    @Override
    public void initView() {
        super.initView();
        // Slot 1 is the back button; the handler below reacts to that slot only.
        getTopBar().setButton(1, R.drawable.svg_topbar_icon_back, null);
        getTopBar().setOnButtonClickedListener(this);
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int buttonId) {
        if (buttonId == 1) {
            onBackClick();
        }
    }

    // Members the identity screens call.

    protected static final String TAG = "CommonActivity";
    private static final String EXTRA_PARAM = "extra_common_param";

    /**
     * An intent for the screen class that carries its parameter; the screen reads it with getParam().
     */
    public static Intent obtainIntent(Context context, Class<?> cls, Parcelable param) {
        return new Intent(context, cls).putExtra(EXTRA_PARAM, param);
    }

    /**
     * Null when the screen was started without obtainIntent.
     */
    public Parcelable getParam() {
        return getIntent().getParcelableExtra(EXTRA_PARAM);
    }

    public String logTag() {
        return TAG;
    }
}
