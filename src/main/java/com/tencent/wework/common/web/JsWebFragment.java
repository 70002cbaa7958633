/*
 * Reads the fragment arguments in initData, inflates js_web_fragment in initLayout, and loads
 * "extra_url" into the WwWebView in initView. initView depends on both mBundle and mRootView, so
 * the base must call initData and initLayout before it. The top-bar helpers act on the base's
 * getTopBar, and the boolean and id hooks return defaults that a subclass can override.
 */
package com.tencent.wework.common.web;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.jsnx.wechat.R;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.WwWebView;

import unnamed.ViewUtil;

/**
 * A web page in a fragment: the page at the argument "extra_url", under a top bar.
 */
public class JsWebFragment extends SuperFragment {

    /**
     * Set only by initLayout; initView reads web_view from it.
     */
    protected View mRootView;
    protected Bundle mBundle;

    /**
     * The id of the built-in application this page belongs to, 0 for none.
     */
    public int getFixedAppId() {
        // Always 0 here, so a plain page belongs to no built-in application.
        return 0;
    }

    public boolean isTabApp() {
        return false;
    }

    public boolean shouldHideTopBar() {
        return false;
    }

    public void hideTopBar() {
        ViewUtil.hideView(getTopBar());
    }

    /**
     * Sets the title; a page that is not a tab gets a back button, which closes its screen.
     */
    public void updateTopBar(boolean isTab, String title) {
        TopBarView topBar = getTopBar();
        if (!isTab) {
            topBar.setButton(1, R.drawable.svg_topbar_icon_back, null);
            // Replaces any earlier listener, and it ignores which slot was tapped, so a tap on any
            // slot closes the screen.
            topBar.setOnButtonClickedListener((view, slot) -> finish());
        }
        // A tab page gets only the title, with no back button and no listener set here.
        topBar.setButton(2, 0, title);
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        // Null when the fragment was created without arguments; initView checks for this.
        mBundle = getArguments();
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // Inflated with no parent, so the base decides where the root goes.
        mRootView = inflater.inflate(R.layout.js_web_fragment, null);
        return mRootView;
    }

    @Override
    public void initView() {
        super.initView();
        // With no arguments or no "extra_url", nothing is loaded and the web view stays blank.
        String url = mBundle == null ? null : mBundle.getString("extra_url");
        if (url != null) {
            ((WwWebView) mRootView.findViewById(R.id.web_view)).loadUrl(url);
        }
    }
}
