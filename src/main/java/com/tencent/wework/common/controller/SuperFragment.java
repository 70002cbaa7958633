package com.tencent.wework.common.controller;

import android.os.Bundle;
import android.content.Context;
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
 * is the fragment's), bindView, initView and updateData, in that order.
 */
public abstract class SuperFragment extends Fragment implements ITopicListener {

    private View mRootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initData(getContext(), null);
        mRootView = initLayout(inflater);
        bindView();
        initView();
        updateData();
        return mRootView;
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

    /**
     * The fragment's top bar, found by its id in the fragment's view.
     */
    public TopBarView getTopBar() {
        return mRootView == null ? null : mRootView.findViewById(R.id.top_bar_view);
    }

    @Override
    public void onTPFEvent(String topic, int arg1, int arg2, int arg3, Object data) {
    }
}
