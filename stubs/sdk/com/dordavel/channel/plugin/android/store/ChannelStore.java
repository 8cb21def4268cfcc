// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// the store of the channel: the state of the last channel fetch.
package com.dordavel.channel.plugin.android.store;

import com.dordavel.channel.plugin.android.enumerate.FetchState;

public class ChannelStore {
    private static final ChannelStore INSTANCE = new ChannelStore();

    public final Value<FetchState> channelFetchState = new Value<>(FetchState.LOADING);

    public static ChannelStore get() {
        return INSTANCE;
    }
}
