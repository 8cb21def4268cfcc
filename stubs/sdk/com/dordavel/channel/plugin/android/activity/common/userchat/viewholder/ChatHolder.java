// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// one row of its chat lists: the chat's title and unread count; a click opens the chat and a long
// click offers to leave it.
package com.dordavel.channel.plugin.android.activity.common.userchat.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordavel.channel.plugin.android.activity.common.userchat.listener.OnChatClickListener;
import com.dordavel.channel.plugin.android.activity.common.userchat.model.ChatItem;

public class ChatHolder extends RecyclerView.ViewHolder {
    private final TextView text;
    private final OnChatClickListener listener;

    private ChatHolder(TextView text, OnChatClickListener listener) {
        super(text);
        this.text = text;
        this.listener = listener;
    }

    public static ChatHolder newInstance(ViewGroup parent, OnChatClickListener listener) {
        TextView text = new TextView(parent.getContext());
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ChatHolder(text, listener);
    }

    public void bind(ChatItem item) {
        int unread = item.getUnreadCount();
        text.setText(unread > 0 ? item.getTitle() + " (" + unread + ")" : item.getTitle());
        if (listener != null) {
            text.setOnClickListener(v -> listener.onChatItemClick(item));
            text.setOnLongClickListener(v -> {
                listener.onChatItemLongClick(item);
                return true;
            });
        }
    }
}
