/*
 * Starts a lounge data request and mirrors its progress into three stores at once. fetchLounge
 * marks them LOADING and registers callbacks. a stores the result, hands the media types to the
 * caller and sets COMPLETE, while b sets FAILED. Every transition writes the same state to the
 * support bot, user chat and channel stores together.
 */
package com.dordavel.channel.plugin.android.action;

import com.checkout.android_sdk.network.utils.LoungeFetchErrorCallback;
import com.google.firebase.messaging.LoungeFetchSuccessCallback;
import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.enumerate.FetchState;
import com.dordavel.channel.plugin.android.global.Api;
import com.dordavel.channel.plugin.android.model.repo.LoungeChatsRepo;
import com.dordavel.channel.plugin.android.network.RetrofitException;
import com.dordavel.channel.plugin.android.store.ChannelStore;
import com.dordavel.channel.plugin.android.store.SupportBotStore;
import com.dordavel.channel.plugin.android.store.UserChatStore;
import com.dordavel.rx.functions.Action1;

import java.util.List;

public class LoungeAction {

    public static Binder fetchLounge(String userChatId, String personId, Action1<List<String>> success) {
        // LOADING is set before the request is built, so the stores never show an earlier COMPLETE
        // or FAILED while this fetch is pending.
        setState(FetchState.LOADING);
        return Api.getLoungeData2(userChatId, personId)
                .onError(new LoungeFetchErrorCallback())
                .call(new LoungeFetchSuccessCallback(success, 0));
    }

    /**
     * The three stores are written one after another with no lock, so an observer of one store can
     * briefly see a state the others don't have yet.
     */
    private static void setState(FetchState state) {
        SupportBotStore.get().supportBotFetchState.set(state);
        UserChatStore.get().userChatsFetchState.set(state);
        ChannelStore.get().channelFetchState.set(state);

    }

    // Success callback of fetchLounge
    public static void a(Action1<List<String>> success, LoungeChatsRepo loungeChatsRepo) {
        // The repo is stored before the caller's action runs, and COMPLETE is set only after that
        // action returns, so the action still sees LOADING. If the action throws, the stores stay
        // at LOADING.
        loungeChatsRepo.set();
        success.call(loungeChatsRepo.getLoungeMediaTypes());
        setState(FetchState.COMPLETE);
    }

    // Error callback of fetchLounge
    public static void b(RetrofitException error) {
        // The error itself is not used; only the FAILED state reaches the stores.
        setState(FetchState.FAILED);
    }
}
