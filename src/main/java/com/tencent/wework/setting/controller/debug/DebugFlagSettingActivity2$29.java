package com.tencent.wework.setting.controller.debug;

import android.app.Activity;

import com.tencent.wework.setting.model.ClickDebugItem;

import java.util.List;

import unnamed.Conversation;
import unnamed.ConversationManager;

class DebugFlagSettingActivity2$29 extends ClickDebugItem {
    final DebugFlagSettingActivity2 outer;

    DebugFlagSettingActivity2$29(DebugFlagSettingActivity2 debugFlagSettingActivity2, String str) {
        super(str);
        outer = debugFlagSettingActivity2;
    }

    @Override
    public void onClick(Activity activity) {
        List<Conversation> list = ConversationManager
                .getInstance().getConversations();
        StringBuilder sb = new StringBuilder();
        for (Conversation conversation : list) {
            sb.append(conversation.toString()); // 调用 toString 获取详情
            sb.append("\n\n");
        }
        DebugInfoActivity.start(outer, sb.toString());
    }
}
