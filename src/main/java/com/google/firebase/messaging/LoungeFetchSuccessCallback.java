package com.google.firebase.messaging;

import com.dordavel.channel.plugin.android.action.LoungeAction;
import com.dordavel.channel.plugin.android.model.repo.LoungeChatsRepo;
import com.dordavel.rx.functions.Action1;

import java.util.List;

/**
 * The success callback of the lounge fetch (LoungeAction.fetchLounge, kind 0, the only kind the
 * app creates): hands the caller's callback and the answer to LoungeAction.a.
 */
public final class LoungeFetchSuccessCallback implements Action1<LoungeChatsRepo> {
    private final Object captured;
    private final int kind;

    public LoungeFetchSuccessCallback(Object captured, int kind) {
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void call(LoungeChatsRepo repo) {
        LoungeAction.a((Action1<List<String>>) captured, repo);
    }
}
