// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// one request of its Api. There is no chat service to reach, so every request fails: run() reports
// the failure to the subscriber or the error callback, and call() runs the completion hook.
package com.dordavel.channel.plugin.android.network;

import com.dordavel.channel.plugin.android.bind.Binder;

import com.dordavel.rx.functions.Action1;

import java.io.IOException;

public class RestCall<T> {
    private final String name;
    private Runnable onComplete;
    private Action1<RetrofitException> onError;

    public RestCall(String name) {
        this.name = name;
    }

    public RestCall<T> onComplete(Runnable onComplete) {
        this.onComplete = onComplete;
        return this;
    }

    public RestCall<T> onError(Action1<RetrofitException> onError) {
        this.onError = onError;
        return this;
    }

    /** Runs the request: it fails, so onError is told and onSuccess never is. */
    public Binder call(Action1<T> onSuccess) {
        if (onError != null) onError.call(new RetrofitException("No chat service for " + name));
        return finished();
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
