// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// one row of its chat lists.
package com.dordavel.channel.plugin.android.activity.common.userchat.model;

public interface ChatItem {
    String getId();

    /** The key the chat screen opens the chat by. */
    String getSubKey();

    long getUpdatedAt();

    int getUnreadCount();

    String getTitle();
}
