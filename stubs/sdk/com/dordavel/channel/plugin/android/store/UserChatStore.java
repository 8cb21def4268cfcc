// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// the store of the user's chats: the chat sessions by id, the cursor of the next page (null when
// there is none) and the state of the last chat-list fetch.
package com.dordavel.channel.plugin.android.store;

import com.dordavel.channel.plugin.android.activity.common.userchat.model.UserChatItem;
import com.dordavel.channel.plugin.android.enumerate.FetchState;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class UserChatStore {
    private static final UserChatStore INSTANCE = new UserChatStore();

    public final Value<String> next = new Value<>(null);
    public final Value<FetchState> fetchState = new Value<>(FetchState.LOADING);
    /** The state of the last lounge fetch's user chats. */
    public final Value<FetchState> userChatsFetchState = new Value<>(FetchState.LOADING);
    public final Sessions sessions = new Sessions();

    public static UserChatStore get() {
        return INSTANCE;
    }

    /** The chat sessions by id; observers get the whole list on each change. */
    public static class Sessions extends Value<List<UserChatItem>> {
        private final LinkedHashMap<String, UserChatItem> byId = new LinkedHashMap<>();

        Sessions() {
            super(new ArrayList<>());
        }

        public void put(UserChatItem item) {
            byId.put(item.getId(), item);
            set(new ArrayList<>(byId.values()));
        }

        public void removeByKey(String id) {
            if (byId.remove(id) != null) set(new ArrayList<>(byId.values()));
        }

        public void clear() {
            byId.clear();
            set(new ArrayList<>());
        }
    }
}
