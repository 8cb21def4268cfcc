/*
 * Click listener for a host message view. It keeps the holder, the action listener and a type
 * chosen at construction, and on each click passes all three plus the clicked view to one of two
 * static methods on HostMessageHolder.
 */
package com.dordavel.channel.plugin.android.activity.chat.viewholder;

import android.view.View;

import com.dordavel.channel.plugin.android.activity.chat.listener.viewholder.OnMessageActionListener;

public final class c_2 implements View.OnClickListener {

    public final int type;

    public final HostMessageHolder holder;

    public final OnMessageActionListener listener;

    public c_2(HostMessageHolder holder, OnMessageActionListener listener, int type) {
        this.type = type;
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        // Only type 0 goes to k; every other value, negative ones included, goes to g.
        switch (this.type) {
            case 0:
                HostMessageHolder.k(this.holder, this.listener, v);
                return;
            default:
                HostMessageHolder.g(this.holder, this.listener, v);
                return;
        }
    }
}
