/*
 * Backs the chat list with a SortedList whose ChatListCallback, given this adapter, decides the
 * ordering and relays item changes to the RecyclerView. The presenter replaces the whole list
 * through updateChatItems, and rows are bound from it by position.
 */
package com.dordavel.channel.plugin.android.activity.chats;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.SortedList;

import com.dordavel.channel.plugin.android.activity.chats.contract.ChatsAdapterContract;
import com.dordavel.channel.plugin.android.activity.common.userchat.callback.ChatListCallback;
import com.dordavel.channel.plugin.android.activity.common.userchat.listener.OnChatClickListener;
import com.dordavel.channel.plugin.android.activity.common.userchat.model.ChatItem;
import com.dordavel.channel.plugin.android.activity.common.userchat.viewholder.ChatHolder;
import com.dordavel.channel.plugin.android.base.adapter.BaseAdapter;

import java.util.List;

public class ChatsAdapter extends BaseAdapter<ChatHolder> implements ChatsAdapterContract.View, ChatsAdapterContract.Model {
    @NonNull
    private final SortedList<ChatItem> items
            = new SortedList<>(ChatItem.class, new ChatListCallback(this));
    private OnChatClickListener chatClickListener;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ChatHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @NonNull
    @Override
    public ChatHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The listener is captured when each holder is created, so setChatClickListener must run
        // before the adapter first creates views.
        return ChatHolder.newInstance(parent, chatClickListener);
    }

    public void setChatClickListener(OnChatClickListener chatClickListener) {
        this.chatClickListener = chatClickListener;
    }

    @Override
    public void updateChatItems(List<ChatItem> chatItems) {
        // replaceAll swaps in the new items and lets the SortedList work out insertions, removals
        // and changes against the current ones, instead of doing a full reset.
        items.replaceAll(chatItems);
    }

}
