package com.checkout.android_sdk.network.utils;

import com.dordavel.channel.plugin.android.action.LoungeAction;
import com.dordavel.channel.plugin.android.network.RetrofitException;
import com.dordavel.rx.functions.Action1;

/**
 * The error callback of the lounge fetch (LoungeAction.fetchLounge): hands the failure to LoungeAction.b.
 */
public final class LoungeFetchErrorCallback implements Action1<RetrofitException> {
    @Override
    public void call(RetrofitException error) {
        LoungeAction.b(error);
    }
}
