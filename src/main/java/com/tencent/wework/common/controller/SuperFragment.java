package com.tencent.wework.common.controller;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.jsnx.wechat.R;
import com.tencent.wework.common.views.TopBarView;

import unnamed.ITopicListener;

/**
 * The base of the app's fragments. Creating the view runs initData, initLayout (the returned view
 * is the fragment's), bindView, initView and updateData, in that order. It hears the topic centre,
 * and showFragment runs each time it is shown again.
 */
public abstract class SuperFragment extends Fragment implements ITopicListener {

    private View mRootView;
    private TopBarView topBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initData(getContext(), null);
        mRootView = initLayout(inflater);
        bindView();
        initView();
        updateData();
        return mRootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showFragment();
        }
    }

    public void initData(Context context, AttributeSet attrs) {
    }

    public View initLayout(LayoutInflater inflater) {
        return null;
    }

    public void bindView() {
    }

    public void initView() {
    }

    public void updateData() {
    }

    public void showFragment() {
    }

    public void refreshRedPoint() {
    }

    /**
     * The fragment's top bar: the one set, or else the one found by its id in the fragment's view.
     */
    public TopBarView getTopBar() {
        if (topBar != null) {
            return topBar;
        }
        return mRootView == null ? null : mRootView.findViewById(R.id.top_bar_view);
    }

    public void setTopBar(TopBarView topBar) {
        this.topBar = topBar;
    }

    public void finish() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Whether the hosting screen is the first of its task.
     */
    public boolean isRootActivity() {
        return getActivity() != null && getActivity().isTaskRoot();
    }

    @Override
    public void onTPFEvent(String topic, int arg1, int arg2, int arg3, Object data) {
    }
}
