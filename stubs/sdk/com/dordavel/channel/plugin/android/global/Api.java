// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// its chat-service requests. Requests end at once (see RestCall), so none is ever left running.
package com.dordavel.channel.plugin.android.global;

import com.dordavel.channel.plugin.android.enumerate.ActionType;
import com.dordavel.channel.plugin.android.model.repo.LoungeChatsRepo;
import com.dordavel.channel.plugin.android.model.rest.Language;
import com.dordavel.channel.plugin.android.network.RestCall;

import io.channel.plugin.android.model.api.ProfileSchemas;
import io.reactivex.rxjava3.core.Observable;

import java.io.IOException;
import java.util.List;

public final class Api {
    private static final Api INSTANCE = new Api();

    private Api() {
    }

    public static Api getApi() {
        return INSTANCE;
    }

    public Observable<List<Language>> getAvailableLanguages() {
        return Observable.error(new IOException("No chat service for available languages"));
    }

    public Observable<ProfileSchemas> getFollowUpSchemas(String channelId) {
        return Observable.error(new IOException("No chat service for follow-up schemas of " + channelId));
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

    public static RestCall<LoungeChatsRepo> getLoungeData2(String userChatId, String personId) {
        return new RestCall<>("lounge of " + personId);
    }

    public static RestCall<Void> readAll() {
        return new RestCall<>("read all chats");
    }
}
