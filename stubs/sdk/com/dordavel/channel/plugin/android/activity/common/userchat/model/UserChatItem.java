// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// a chat session of the user.
package com.dordavel.channel.plugin.android.activity.common.userchat.model;

public class UserChatItem implements ChatItem {
    private final String id;
    private final String title;
    private final long updatedAt;
    private final int unreadCount;

    public UserChatItem(String id, String title, long updatedAt, int unreadCount) {
        this.id = id;
        this.title = title;
        this.updatedAt = updatedAt;
        this.unreadCount = unreadCount;
    }

    @Override public String getId() { return id; }
    @Override public String getSubKey() { return id; }
    @Override public long getUpdatedAt() { return updatedAt; }
    @Override public int getUnreadCount() { return unreadCount; }
    @Override public String getTitle() { return title; }
}
