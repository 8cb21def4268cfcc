// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// its chat-service requests. Requests end at once (see RestCall), so none is ever left running.
package com.dordavel.channel.plugin.android.global;

import com.dordavel.channel.plugin.android.enumerate.ActionType;
import com.dordavel.channel.plugin.android.network.RestCall;

public final class Api {
    private Api() {
    }

    public static boolean isRunning(ActionType type) {
        return false;
    }

    public static RestCall<Object> getUserChats(String next) {
        return new RestCall<>("user chats");
    }

    public static RestCall<Void> leaveUserChat(String chatId) {
        return new RestCall<>("leave chat " + chatId);
    }

    public static RestCall<Void> readAll() {
        return new RestCall<>("read all chats");
    }
}
