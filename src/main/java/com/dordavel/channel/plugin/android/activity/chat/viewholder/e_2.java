/*
 * Click listener for a user message view. It stores the holder, the action listener and a type
 * chosen at construction, and on each click passes them with the clicked view to one of two static
 * methods on UserMessageHolder.
 */
package com.dordavel.channel.plugin.android.activity.chat.viewholder;

import android.view.View;

import com.dordavel.channel.plugin.android.activity.chat.listener.viewholder.OnMessageActionListener;

public final class e_2 implements View.OnClickListener {

    public final int type;

    public final UserMessageHolder holder;

    public final OnMessageActionListener listener;

    public e_2(UserMessageHolder holder, OnMessageActionListener listener, int type) {
        this.type = type;
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        // Only type 0 goes to e; every other value, negative ones included, goes to f.
        switch (this.type) {
            case 0:
                UserMessageHolder.e(this.holder, this.listener, v);
                return;
            default:
                UserMessageHolder.f(this.holder, this.listener, v);
                return;
        }
    }
}
