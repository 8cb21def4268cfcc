/*
 * Routes a click on the chats screen to the ChatsActivity handler selected by the id given at
 * construction.
 */
package com.dordavel.channel.plugin.android.activity.chats;

import android.view.View;

public final class ChatsClickListener implements View.OnClickListener {
    public final int id;
    public final ChatsActivity activity;

    public ChatsClickListener(final ChatsActivity chatsActivity, final int id) {
        this.id = id;
        this.activity = chatsActivity;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.id) {
            case 0: {
                ChatsActivity.readAllClicked(this.activity, view);
                break;
            }
            // Any id other than 0 starts a new chat, not just 1.
            default: {
                ChatsActivity.startNewChatClicked(this.activity, view);
                break;
            }
        }
    }
}
