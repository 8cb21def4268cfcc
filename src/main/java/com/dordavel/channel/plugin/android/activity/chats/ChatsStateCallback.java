/*
 * Forwards an Action1 value to ChatsPresenter, reading it as a read state for id 0 and as a fetch
 * state for any other id.
 */
package com.dordavel.channel.plugin.android.activity.chats;

import com.dordavel.channel.plugin.android.activity.chats.enumerate.ChatsReadState;
import com.dordavel.channel.plugin.android.enumerate.FetchState;
import com.dordavel.rx.functions.Action1;

public final class ChatsStateCallback implements Action1 {
    public final int id;
    public final ChatsPresenter presenter;

    public ChatsStateCallback(final ChatsPresenter chatsPresenter, final int id) {
        this.id = id;
        this.presenter = chatsPresenter;
    }

    @Override
    public final void call(final Object o) {
        switch (this.id) {
            case 0: {
                ChatsPresenter.dispatchReadState(this.presenter, (ChatsReadState) o);
                break;
            }
            // Every id except 0 casts to FetchState, so a mismatched id throws ClassCastException
            // when given a read-state value.
            default: {
                ChatsPresenter.dispatchFetchState(this.presenter, (FetchState) o);
                break;
            }
        }
    }
}
