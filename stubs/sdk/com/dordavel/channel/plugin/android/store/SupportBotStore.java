// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// the store of the channel's support bots: the state of the last support-bot fetch.
package com.dordavel.channel.plugin.android.store;

import com.dordavel.channel.plugin.android.enumerate.FetchState;

public class SupportBotStore {
    private static final SupportBotStore INSTANCE = new SupportBotStore();

    public final Value<FetchState> supportBotFetchState = new Value<>(FetchState.LOADING);

    public static SupportBotStore get() {
        return INSTANCE;
    }
}
