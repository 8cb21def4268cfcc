// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// the completion hooks of the chats presenter's requests, chosen by id: 0 ends a read-all.
package com.dordavel.channel.plugin.android.activity.chats;

public final class ChatsCompletionCallback implements Runnable {
    private final ChatsPresenter presenter;
    private final int id;

    public ChatsCompletionCallback(ChatsPresenter presenter, int id) {
        this.presenter = presenter;
        this.id = id;
    }

    @Override
    public void run() {
        if (id == 0) ChatsPresenter.dispatchReadAllComplete(presenter);
    }
}
