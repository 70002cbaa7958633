/*
 * Adds a LivePreviewFragment to the content area only if none is there yet, so a recreated
 * activity keeps the restored fragment instead of stacking a second one.
 */
package com.tencent.wework.cloud_live.trtc;

import com.tencent.wework.cloud_live.trtc.fragment.LivePreviewFragment;
import com.tencent.wework.common.controller.SuperActivity;

/**
 * Hosts the anchor's live preview. Started with the conversation extras the preview reads:
 * "key_convesation_id" (long), "key_convesation_type" (int) and "key_auth_type" (int).
 */
public class LivePreviewActivity extends SuperActivity {

    @Override
    public void initView() {
        if (getSupportFragmentManager().findFragmentById(android.R.id.content) == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new LivePreviewFragment()).commit();
        }
    }
}
