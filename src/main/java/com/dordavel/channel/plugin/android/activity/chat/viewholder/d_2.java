/*
 * Click listener for an upload state view. It keeps the holder, the attachment listener and a type
 * chosen at construction, and on each click passes them with the clicked view to one of two static
 * methods on UploadStateHolder.
 */
package com.dordavel.channel.plugin.android.activity.chat.viewholder;

import android.view.View;

import com.dordavel.channel.plugin.android.activity.chat.listener.viewholder.OnAttachmentUploadContentActionListener;

public final class d_2 implements View.OnClickListener {

    public final int type;

    public final UploadStateHolder holder;

    public final OnAttachmentUploadContentActionListener listener;

    public d_2(UploadStateHolder holder, OnAttachmentUploadContentActionListener listener, int type) {
        this.type = type;
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        // Only type 0 goes to a; any other value, negative ones included, goes to c.
        switch (this.type) {
            case 0:
                UploadStateHolder.a(this.holder, this.listener, v);
                return;
            default:
                UploadStateHolder.c(this.holder, this.listener, v);
                return;
        }
    }
}
