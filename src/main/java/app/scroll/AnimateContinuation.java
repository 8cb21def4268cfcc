/*
 * Resumption object for ItemListState.scroll. It carries the owner and slots for scope,
 * dispatcher, block, result and label, and on resume it calls scroll again with itself.
 */
package app.scroll;

import app.coroutines.InterceptedContinuation;
import app.ui.compose.AnalyticsContext;

import rw.f_2;

import kotlin.jvm.functions.Function2;

public final class AnimateContinuation extends InterceptedContinuation {
    public ItemListState scope;
    public AnalyticsContext dispatcher;
    public Function2 block;
    public Object result;
    public final ItemListState owner;
    public int label;

    public AnimateContinuation(ItemListState owner, f_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label is set before scroll is re-entered with null arguments and this
        // object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.scroll(null, null, this);
    }
}
