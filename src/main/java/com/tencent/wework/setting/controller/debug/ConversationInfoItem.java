/*
 * A debug row that joins every conversation's toString with blank lines between them, and shows
 * the text in DebugInfoActivity started from the settings activity in outer.
 */
package com.tencent.wework.setting.controller.debug;

import android.app.Activity;

import com.tencent.wework.setting.model.ClickDebugItem;

import java.util.List;

import unnamed.Conversation;
import unnamed.ConversationManager;

class ConversationInfoItem extends ClickDebugItem {
    final DebugFlagSettingActivity2 outer;

    ConversationInfoItem(DebugFlagSettingActivity2 parent, String title) {
        super(title);
        outer = parent;
    }

    @Override
    public void onClick(Activity activity) {
        List<Conversation> list = ConversationManager
                .getInstance().getConversations();
        // An empty conversation list gives an empty string, which is still shown.
        StringBuilder sb = new StringBuilder();
        for (Conversation conversation : list) {
            sb.append(conversation.toString()); // 调用 toString 获取详情
            sb.append("\n\n");
        }
        DebugInfoActivity.start(outer, sb.toString());
    }
}
