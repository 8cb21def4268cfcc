// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// the chat list's row of an attachment being uploaded. Its two click handlers (a, the first action; c, the
// second) tell the listener which action was tapped on which row. The stand-in chat screen lists no
// messages, so nothing creates these rows yet.
package com.dordavel.channel.plugin.android.activity.chat.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dordavel.channel.plugin.android.activity.chat.listener.viewholder.OnAttachmentUploadContentActionListener;

public class UploadStateHolder extends RecyclerView.ViewHolder {
    public UploadStateHolder(View itemView) {
        super(itemView);
    }

    public static void a(UploadStateHolder holder, OnAttachmentUploadContentActionListener listener, View view) {
        if (listener != null) listener.onFirstAction(holder.getBindingAdapterPosition());
    }

    public static void c(UploadStateHolder holder, OnAttachmentUploadContentActionListener listener, View view) {
        if (listener != null) listener.onSecondAction(holder.getBindingAdapterPosition());
    }
}
