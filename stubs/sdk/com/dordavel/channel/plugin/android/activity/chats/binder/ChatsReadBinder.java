// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// binds the read state of the user's chats: READING while a read-all runs, else HAS_UNREAD when a
// chat has unread messages and ALL_READ when none has.
package com.dordavel.channel.plugin.android.activity.chats.binder;

import com.dordavel.channel.plugin.android.activity.chats.enumerate.ChatsReadState;
import com.dordavel.channel.plugin.android.activity.common.userchat.model.UserChatItem;
import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.store.UserChatStore;
import com.dordavel.rx.functions.Action1;

import java.util.ArrayList;
import java.util.List;

public class ChatsReadBinder {
    private final Action1<ChatsReadState> callback;
    private final Binder binder;
    private List<UserChatItem> sessions = new ArrayList<>();
    private boolean reading;

    @SuppressWarnings("unchecked")
    public ChatsReadBinder(Action1 callback) {
        this.callback = callback;
        this.binder = UserChatStore.get().sessions.observe(list -> {
            sessions = list;
            emit();
        });
    }

    public void setReading(boolean reading) {
        this.reading = reading;
        emit();
    }

    private void emit() {
        if (reading) {
            callback.call(ChatsReadState.READING);
            return;
        }
        for (UserChatItem session : sessions) {
            if (session.getUnreadCount() > 0) {
                callback.call(ChatsReadState.HAS_UNREAD);
                return;
            }
        }
        callback.call(ChatsReadState.ALL_READ);
    }

    public void unbind() {
        binder.unbind();
    }
}
