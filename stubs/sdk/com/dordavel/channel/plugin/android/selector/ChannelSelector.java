// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// the channel state its screens bind to: a new chat can be started once the plugin has booted.
package com.dordavel.channel.plugin.android.selector;

import com.dordavel.channel.plugin.android.ChannelIO;
import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.enumerate.StartButtonState;
import com.dordavel.rx.functions.Action1;

public final class ChannelSelector {
    private ChannelSelector() {
    }

    public static Binder bindStartButtonState(Action1<StartButtonState> callback) {
        callback.call(ChannelIO.INSTANCE.getBootConfig() != null ? StartButtonState.ENABLED : StartButtonState.DISABLED);
        return new Binder();
    }
}
