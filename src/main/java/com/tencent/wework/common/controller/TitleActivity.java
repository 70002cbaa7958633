package com.tencent.wework.common.controller;

import com.jsnx.wechat.R;

/**
 * A screen whose content is not built here: its title (the "extra_title" text, or else the
 * activity's label in the manifest) and back.
 */
public class TitleActivity extends CommonActivity {

    @Override
    public int baseContentLayout() {
        return R.layout.common_empty_layout;
    }

    @Override
    public void initView() {
        super.initView();
        String title = getIntent().getStringExtra("extra_title");
        getTopBar().setButton(2, 0, title != null ? title : getTitle().toString());
    }
}
