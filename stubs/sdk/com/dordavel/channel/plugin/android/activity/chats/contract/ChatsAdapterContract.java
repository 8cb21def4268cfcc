// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// the chat list adapter as the presenter sees it.
package com.dordavel.channel.plugin.android.activity.chats.contract;

import com.dordavel.channel.plugin.android.activity.common.userchat.model.ChatItem;

import java.util.List;

public interface ChatsAdapterContract {
    interface View {
    }

    interface Model {
        void updateChatItems(List<ChatItem> chatItems);
    }
}
