// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// told which of an uploading attachment row's two actions was tapped, with the row's position.
package com.dordavel.channel.plugin.android.activity.chat.listener.viewholder;

public interface OnAttachmentUploadContentActionListener {
    void onFirstAction(int position);

    void onSecondAction(int position);
}
