// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// the callbacks of its chats screen and presenter, chosen by id: 5 gives the start-button state to
// the chats screen, 11 gives updated chats to the chats presenter.
package com.dordavel.channel.plugin.android.activity.base;

import com.dordavel.channel.plugin.android.activity.chats.ChatsActivity;
import com.dordavel.channel.plugin.android.activity.chats.ChatsPresenter;
import com.dordavel.channel.plugin.android.enumerate.StartButtonState;
import com.dordavel.rx.functions.Action1;
import com.dordavel.rx.functions.Action4;

import java.util.List;

@SuppressWarnings("rawtypes")
public final class CallbackDispatcher implements Action1, Action4 {
    private final Object target;
    private final int id;

    public CallbackDispatcher(Object target, int id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public void call(Object value) {
        if (id == 5) ChatsActivity.onStartButtonStateChange((ChatsActivity) target, (StartButtonState) value);
        else throw new IllegalStateException("No one-argument callback " + id);
    }

    @Override
    public void call(Object list, Object a, Object b, Object c) {
        if (id == 11) ChatsPresenter.dispatchChatsUpdated((ChatsPresenter) target, (List) list, (Integer) a, (Integer) b, (Integer) c);
        else throw new IllegalStateException("No list callback " + id);
    }
}
