package com.tencent.wework.common.controller;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.tencent.wework.common.views.TopBarView;

import unnamed.ITopicListener;

/**
 * The base of the app's fragments. Its view is made as SuperActivity makes a screen: initData,
 * initLayout (the returned view), bindView, initView and updateData, in that order. It hears the
 * topic centre, and showFragment runs each time it is shown again.
 */
public class SuperFragment extends Fragment implements ITopicListener {

    private TopBarView topBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initData(getActivity(), null);
        View view = initLayout(inflater);
        bindView();
        initView();
        updateData();
        return view;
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

    public TopBarView getTopBar() {
        return topBar;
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
