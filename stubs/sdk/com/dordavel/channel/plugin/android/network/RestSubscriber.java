// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// the subscriber of one request: onNext with the result on success, onError on failure, and
// onCompleted last in both cases.
package com.dordavel.channel.plugin.android.network;

public abstract class RestSubscriber<T> {
    public void onNext(T result) {
    }

    public void onError(Throwable error) {
    }

    public void onCompleted() {
    }
}
