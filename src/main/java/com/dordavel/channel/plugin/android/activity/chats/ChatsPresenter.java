/*
 * Drives the chat list screen: it binds to the chat fetch and read states and forwards them to the
 * view, pages in further chats, leaves a chat and marks all chats read. Two binders created with
 * the presenter hold a reading flag that setReading keeps in step; the flag is raised when a
 * read-all request starts and cleared once it completes. ChatsStateCallback objects carry state
 * changes back in through the static dispatch helpers. release unbinds both binders after the base
 * cleanup.
 */
package com.dordavel.channel.plugin.android.activity.chats;

import com.dordavel.channel.plugin.android.action.UserChatAction;
import com.dordavel.channel.plugin.android.activity.base.CallbackDispatcher;
import com.dordavel.channel.plugin.android.activity.chats.binder.ChatsBinder;
import com.dordavel.channel.plugin.android.activity.chats.binder.ChatsReadBinder;
import com.dordavel.channel.plugin.android.activity.chats.contract.ChatsAdapterContract;
import com.dordavel.channel.plugin.android.activity.chats.contract.ChatsContract;
import com.dordavel.channel.plugin.android.activity.chats.enumerate.ChatsReadState;
import com.dordavel.channel.plugin.android.activity.common.userchat.model.ChatItem;
import com.dordavel.channel.plugin.android.activity.common.userchat.model.UserChatItem;
import com.dordavel.channel.plugin.android.base.AbstractAdapterPresenter;
import com.dordavel.channel.plugin.android.bind.BindAction;
import com.dordavel.channel.plugin.android.enumerate.ActionType;
import com.dordavel.channel.plugin.android.enumerate.FetchState;
import com.dordavel.channel.plugin.android.global.Api;
import com.dordavel.channel.plugin.android.network.RestSubscriber;
import com.dordavel.channel.plugin.android.selector.ChatsSelector;
import com.dordavel.channel.plugin.android.store.UserChatStore;
import com.dordavel.channel.plugin.android.util.ResUtils;

import java.util.List;

public class ChatsPresenter extends AbstractAdapterPresenter<ChatsContract.View, ChatsAdapterContract.View, ChatsAdapterContract.Model> implements ChatsContract.Presenter {

    /**
     * Its callback uses id 0, so read states reach readStateChanged and then the view.
     */
    private ChatsReadBinder chatsReadBinder = new ChatsReadBinder(new ChatsStateCallback(this, 0));
    private ChatsBinder chatsBinder
            = new ChatsBinder(-1, new CallbackDispatcher(this, 11));

    public ChatsPresenter(ChatsContract.View view, ChatsAdapterContract.View adapterView, ChatsAdapterContract.Model adapterModel) {
        super(view, adapterView, adapterModel);
    }

    @Override
    public void init() {
        // Id 1 makes the callback forward fetch states to fetchStateChanged.
        bind(ChatsSelector.bindUserChatsFetchState(new ChatsStateCallback(this, 1)));
    }

    private void setReading(boolean reading) {
        // Both binders get the same flag, so neither is left reading after the other stops.
        chatsBinder.setReading(reading);
        chatsReadBinder.setReading(reading);
    }

    @Override
    public void fetchUserChatNext() {
        // Nothing is requested while this cursor is null, or while either chat request is already
        // in flight, so repeated bottom-scroll callbacks do not start duplicate fetches.
        final String sessionsNext = UserChatStore.get().next.get();
        if (sessionsNext != null) {
            if (!Api.isRunning(ActionType.REQUEST_USER_CHATS) && !Api.isRunning(ActionType.REQUEST_USER_CHATS_CONTINUOUS)) {
                UserChatAction.fetchUserChats(sessionsNext);
            }
        }
    }

    @Override
    public void leaveChat(ChatItem chatItem) {
        // Only UserChatItems with a non-null id can be left; any other item is ignored and no
        // progress is shown.
        if (chatItem instanceof UserChatItem) {
            if (chatItem.getId() != null) {
                view.showProgress(ResUtils.getString("ch.chat.delete_progress"));
                Api.leaveUserChat(chatItem.getId()).run(new RestSubscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        view.hideProgress();
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        // The chat is removed from the store's sessions by its id; this presenter
                        // does not edit the adapter directly.
                        UserChatStore.get().sessions.removeByKey(chatItem.getId());
                    }
                }).bind(this, BindAction.LEAVE_CHAT);
            }
        }
    }

    @Override
    public void readAllChats() {
        // A read-all still running under READ_CHATS blocks a second one, and the reading flag is
        // raised before the request is made.
        if (!isRunning(BindAction.READ_CHATS)) {
            setReading(true);
            Api.readAll().onComplete(new ChatsCompletionCallback(this, 0)).call().bind(this, BindAction.READ_CHATS);
        }
    }

    private void onReadAllComplete() {
        setReading(false);
    }

    @Override
    public void release() {
        super.release();

        chatsReadBinder.unbind();
        chatsBinder.unbind();
    }

    private void fetchStateChanged(FetchState fetchState) {
        view.onUserChatsFetchStateChange(fetchState);
    }

    private void readStateChanged(ChatsReadState readState) {
        view.onReadStateChange(readState);
    }

    private void onChatsUpdated(List<ChatItem> chatItems, Integer integer, Integer count, Integer integer2) {
        // Read before the items change, because new items can move the list away from the top; if
        // the list was on top, it is scrolled back there afterward.
        boolean isOnTop = view.isOnTop();
        adapterModel.updateChatItems(chatItems);
        view.onChatsCountChange(chatItems.size());

        if (isOnTop) {
            view.scrollToTop();
        }
    }

    public static void dispatchFetchState(ChatsPresenter presenter, FetchState fetchState) {
        presenter.fetchStateChanged(fetchState);
    }

    public static void dispatchReadState(ChatsPresenter presenter, ChatsReadState readState) {
        presenter.readStateChanged(readState);
    }

    public static void dispatchReadAllComplete(ChatsPresenter presenter) {
        presenter.onReadAllComplete();
    }

    public static void dispatchChatsUpdated(ChatsPresenter presenter, List list, Integer integer, Integer count, Integer integer2) {
        presenter.onChatsUpdated(list, integer, count, integer2);
    }

}
