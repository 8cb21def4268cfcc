// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// one request of its Api. There is no chat service to reach, so every request fails: run() reports
// the failure to the subscriber, and call() runs the completion hook.
package com.dordavel.channel.plugin.android.network;

import com.dordavel.channel.plugin.android.bind.Binder;

import java.io.IOException;

public class RestCall<T> {
    private final String name;
    private Runnable onComplete;

    public RestCall(String name) {
        this.name = name;
    }

    public RestCall<T> onComplete(Runnable onComplete) {
        this.onComplete = onComplete;
        return this;
    }

    public Binder run(RestSubscriber<T> subscriber) {
        subscriber.onError(new IOException("No chat service for " + name));
        subscriber.onCompleted();
        return finished();
    }

    public Binder call() {
        return finished();
    }

    private Binder finished() {
        if (onComplete != null) onComplete.run();
        Binder binder = new Binder();
        binder.unbind();
        return binder;
    }
}
