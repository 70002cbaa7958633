package com.tencent.wework.common.controller;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.wework.common.list.BaseContentActivity;
import com.tencent.wework.common.views.TopBarView;

/**
 * A screen shown as a fragment in BaseContentActivity whose content is not built here: its title
 * ("extra_title") and back.
 */
public class TitleFragment extends SuperFragment {

    public static Intent obtainIntent(Context context, Class<? extends TitleFragment> cls, int titleResId) {
        return new Intent(context, BaseContentActivity.class).putExtra("fragment_class", cls.getName())
                .putExtra("extra_title", context.getString(titleResId));
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        TopBarView topBar = new TopBarView(inflater.getContext());
        topBar.setDefaultStyle(getActivity().getIntent().getStringExtra("extra_title"));
        topBar.setOnButtonClickedListener((view, slot) -> finish());
        return topBar;
    }
}
