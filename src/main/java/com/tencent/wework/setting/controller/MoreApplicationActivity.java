/*
 * Shows a list of three fixed entries (PSTN, mail and custom) between a header view and a footer
 * view. initData creates the adapter, bindView takes the base content view as the list, and
 * initView attaches the header and footer, then fills the adapter and sets it on the list, so the
 * three steps must run in that order.
 */
package com.tencent.wework.setting.controller;

import android.content.Context;
import android.util.AttributeSet;

import com.jsnx.wechat.R;
import com.tencent.wework.common.controller.CommonActivity;
import com.tencent.wework.common.views.SuperListView;
import com.tencent.wework.setting.views.MoreApplicationFooterView;
import com.tencent.wework.setting.views.MoreApplicationHeaderView;

import java.util.ArrayList;
import java.util.Collection;

import unnamed.AndroidUtil;
import unnamed.MoreApplicationAdapter;

public class MoreApplicationActivity extends CommonActivity {

    private SuperListView listView;
    private MoreApplicationAdapter adapter;

    /**
     * Builds a new list on each call. Icons come from the app's R class and labels from the
     * setting module's R class.
     */
    public Collection<MoreApplicationAdapter.Item> getData() {
        Collection<MoreApplicationAdapter.Item> items = new ArrayList<>();
        items.add(new MoreApplicationAdapter.Item(R.drawable.more_application_pstn,
                AndroidUtil.getString(com.tencent.wework.setting.R.string.setting_enterprise_more_item_pstn)));
        items.add(new MoreApplicationAdapter.Item(R.drawable.more_application_mail,
                AndroidUtil.getString(com.tencent.wework.setting.R.string.setting_enterprise_more_item_mail)));
        items.add(new MoreApplicationAdapter.Item(R.drawable.more_application_custom,
                AndroidUtil.getString(com.tencent.wework.setting.R.string.setting_enterprise_more_item_custom)));
        return items;
    }

    @Override
    public void initData(final Context context, final AttributeSet attrs) {
        super.initData(context, attrs);

        this.adapter = new MoreApplicationAdapter(this);
    }

    @Override
    public int baseContentLayout() {
        return R.layout.more_application_layout;
    }

    @Override
    public void bindView() {
        super.bindView();

        // The cast needs the base content of more_application_layout to be a SuperListView; any
        // other view type throws ClassCastException here.
        this.listView = (SuperListView) getBaseContentView();
    }

    @Override
    public void initView() {
        super.initView();

        // The top bar gets the default style with an empty title.
        getTopBar().setDefaultStyle("");

        // The header and footer are added before the adapter is set.
        listView.addHeaderView(new MoreApplicationHeaderView(this));

        listView.addFooterView(new MoreApplicationFooterView(this));

        // Uses the adapter from initData, so initData must run before initView.
        this.adapter.setData(getData());
        this.listView.setAdapter(this.adapter);
    }

}
