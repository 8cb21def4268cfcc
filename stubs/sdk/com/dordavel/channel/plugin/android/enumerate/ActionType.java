// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// the kinds of requests its Api runs.
package com.dordavel.channel.plugin.android.enumerate;

public enum ActionType {
    REQUEST_USER_CHATS,
    REQUEST_USER_CHATS_CONTINUOUS,
    LEAVE_USER_CHAT,
    READ_ALL
}
