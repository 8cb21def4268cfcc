// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// the named requests a presenter keeps bound while they run.
package com.dordavel.channel.plugin.android.bind;

public enum BindAction {
    LEAVE_CHAT,
    READ_CHATS
}
