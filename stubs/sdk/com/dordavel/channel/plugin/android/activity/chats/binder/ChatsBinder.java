// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// binds the user's chats: the callback gets the chats (at most limit of them, all for -1), the
// limit, their count and the unread count, now and on every change. While a read-all runs the
// chats are given as read.
package com.dordavel.channel.plugin.android.activity.chats.binder;

import com.dordavel.channel.plugin.android.activity.common.userchat.model.ChatItem;
import com.dordavel.channel.plugin.android.activity.common.userchat.model.UserChatItem;
import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.store.UserChatStore;
import com.dordavel.rx.functions.Action4;

import java.util.ArrayList;
import java.util.List;

public class ChatsBinder {
    private final int limit;
    private final Action4<List<ChatItem>, Integer, Integer, Integer> callback;
    private final Binder binder;
    private List<UserChatItem> sessions = new ArrayList<>();
    private boolean reading;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public ChatsBinder(int limit, Action4 callback) {
        this.limit = limit;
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
        List<ChatItem> items = new ArrayList<>();
        int unread = 0;
        for (UserChatItem session : sessions) {
            if (limit >= 0 && items.size() >= limit) break;
            items.add(reading ? new UserChatItem(session.getId(), session.getTitle(), session.getUpdatedAt(), 0) : session);
            if (!reading) unread += session.getUnreadCount();
        }
        callback.call(items, limit, items.size(), unread);
    }

    public void unbind() {
        binder.unbind();
    }
}
