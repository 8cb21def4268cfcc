// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// the failure of one of its requests.
package com.dordavel.channel.plugin.android.network;

public class RetrofitException extends RuntimeException {
    public RetrofitException(String message) {
        super(message);
    }
}
