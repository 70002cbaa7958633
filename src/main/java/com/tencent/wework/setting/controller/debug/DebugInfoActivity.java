/*
 * Shows a debug string on its own screen. The start method puts the text in the launching intent
 * under EXTRA_INFO, and initView reads it back from that intent into the debug_info_text view.
 */
package com.tencent.wework.setting.controller.debug;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.jsnx.wechat.R;
import com.tencent.wework.common.controller.CommonActivity;

import unnamed.AndroidUtil;

/**
 * Shows a debug text that can be selected and copied.
 */
public class DebugInfoActivity extends CommonActivity {

    private static final String EXTRA_INFO = "extra_debug_info";

    public static void start(Context context, String info) {
        AndroidUtil.startActivitySafely(context, new Intent(context, DebugInfoActivity.class).putExtra(EXTRA_INFO, info));
    }

    @Override
    public int baseContentLayout() {
        return R.layout.debug_info_layout;
    }

    @Override
    public void initView() {
        // The base initView runs first, so the layout named by baseContentLayout and the top bar
        // exist before they are used here.
        super.initView();
        getTopBar().setButton(2, 0, "调试信息");
        ((TextView) findViewById(R.id.debug_info_text)).setText(getIntent().getStringExtra(EXTRA_INFO));
    }
}
