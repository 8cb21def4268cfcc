// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// the signed-in chat user's state its screens bind to. The user comes from the chat service, which
// there is not: no user is ever set, so the callbacks wait and are never called.
package com.dordavel.channel.plugin.android.selector;

import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.model.entity.User;
import com.dordavel.rx.functions.Action1;

public final class UserSelector {
    private static User user;

    private UserSelector() {
    }

    public static Binder bindUser(Action1<User> callback) {
        if (user != null) callback.call(user);
        return new Binder();
    }

    public static Binder bindUnsubscribeTexting(Action1<Boolean> callback) {
        if (user != null) callback.call(user.isUnsubscribeTexting());
        return new Binder();
    }

    public static Binder bindUnsubscribeEmail(Action1<Boolean> callback) {
        if (user != null) callback.call(user.isUnsubscribeEmail());
        return new Binder();
    }
}
