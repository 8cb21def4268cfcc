// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// told which of a chat message row's two actions was tapped, with the row's position in the list.
package com.dordavel.channel.plugin.android.activity.chat.listener.viewholder;

public interface OnMessageActionListener {
    void onFirstAction(int position);

    void onSecondAction(int position);
}
