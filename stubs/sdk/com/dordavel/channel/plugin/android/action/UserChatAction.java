// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// fetches a page of the user's chats into UserChatStore; a failed fetch leaves the state FAILED.
package com.dordavel.channel.plugin.android.action;

import com.dordavel.channel.plugin.android.enumerate.FetchState;
import com.dordavel.channel.plugin.android.global.Api;
import com.dordavel.channel.plugin.android.network.RestSubscriber;
import com.dordavel.channel.plugin.android.store.UserChatStore;

public final class UserChatAction {
    private UserChatAction() {
    }

    public static void fetchUserChats(String next) {
        UserChatStore store = UserChatStore.get();
        store.fetchState.set(FetchState.LOADING);
        Api.getUserChats(next).run(new RestSubscriber<Object>() {
            @Override
            public void onNext(Object result) {
                store.fetchState.set(FetchState.COMPLETE);
            }

            @Override
            public void onError(Throwable error) {
                store.fetchState.set(FetchState.FAILED);
            }
        });
    }
}
