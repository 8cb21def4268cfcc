// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// the chat list's row of a message from the channel's team. Its two click handlers (k, the first action; g, the
// second) tell the listener which action was tapped on which row. The stand-in chat screen lists no
// messages, so nothing creates these rows yet.
package com.dordavel.channel.plugin.android.activity.chat.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dordavel.channel.plugin.android.activity.chat.listener.viewholder.OnMessageActionListener;

public class HostMessageHolder extends RecyclerView.ViewHolder {
    public HostMessageHolder(View itemView) {
        super(itemView);
    }

    public static void k(HostMessageHolder holder, OnMessageActionListener listener, View view) {
        if (listener != null) listener.onFirstAction(holder.getBindingAdapterPosition());
    }

    public static void g(HostMessageHolder holder, OnMessageActionListener listener, View view) {
        if (listener != null) listener.onSecondAction(holder.getBindingAdapterPosition());
    }
}
