// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// the read state of the user's chats.
package com.dordavel.channel.plugin.android.activity.chats.enumerate;

public enum ChatsReadState {
    HAS_UNREAD,
    READING,
    ALL_READ
}
