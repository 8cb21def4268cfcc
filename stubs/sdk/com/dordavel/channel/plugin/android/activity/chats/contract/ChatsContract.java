// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// the chats screen and its presenter.
package com.dordavel.channel.plugin.android.activity.chats.contract;

import com.dordavel.channel.plugin.android.activity.chats.enumerate.ChatsReadState;
import com.dordavel.channel.plugin.android.activity.common.userchat.model.ChatItem;
import com.dordavel.channel.plugin.android.base.BasePresenterContract;
import com.dordavel.channel.plugin.android.enumerate.FetchState;

public interface ChatsContract {
    interface View {
        boolean isOnTop();

        void scrollToTop();

        void onChatsCountChange(int count);

        void onReadStateChange(ChatsReadState readState);

        void onUserChatsFetchStateChange(FetchState fetchState);

        void showProgress(String message);

        void hideProgress();
    }

    interface Presenter extends BasePresenterContract {
        void fetchUserChatNext();

        void leaveChat(ChatItem chatItem);

        void readAllChats();
    }
}
