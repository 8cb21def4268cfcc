// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// clicks on the rows of its chat lists.
package com.dordavel.channel.plugin.android.activity.common.userchat.listener;

import com.dordavel.channel.plugin.android.activity.common.userchat.model.ChatItem;

public interface OnChatClickListener {
    void onChatItemClick(ChatItem chatItem);

    void onChatItemLongClick(ChatItem chatItem);
}
