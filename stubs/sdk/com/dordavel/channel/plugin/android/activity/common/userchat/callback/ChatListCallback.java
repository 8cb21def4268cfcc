// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// the order of its chat lists: the most recently updated chat first, rows matched by id.
package com.dordavel.channel.plugin.android.activity.common.userchat.callback;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedListAdapterCallback;

import com.dordavel.channel.plugin.android.activity.common.userchat.model.ChatItem;

public class ChatListCallback extends SortedListAdapterCallback<ChatItem> {
    public ChatListCallback(RecyclerView.Adapter<?> adapter) {
        super(adapter);
    }

    @Override
    public int compare(ChatItem a, ChatItem b) {
        return Long.compare(b.getUpdatedAt(), a.getUpdatedAt());
    }

    @Override
    public boolean areContentsTheSame(ChatItem oldItem, ChatItem newItem) {
        return oldItem.getUpdatedAt() == newItem.getUpdatedAt() && oldItem.getUnreadCount() == newItem.getUnreadCount()
                && String.valueOf(oldItem.getTitle()).equals(String.valueOf(newItem.getTitle()));
    }

    @Override
    public boolean areItemsTheSame(ChatItem a, ChatItem b) {
        return a.getId().equals(b.getId());
    }
}
