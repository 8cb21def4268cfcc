// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// the chat-list state its screens bind to.
package com.dordavel.channel.plugin.android.selector;

import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.enumerate.FetchState;
import com.dordavel.channel.plugin.android.store.UserChatStore;
import com.dordavel.rx.functions.Action1;

public final class ChatsSelector {
    private ChatsSelector() {
    }

    public static Binder bindUserChatsFetchState(Action1<FetchState> callback) {
        return UserChatStore.get().fetchState.observe(callback);
    }
}
