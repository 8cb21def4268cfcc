/*
 * A resumable frame for InfoConfigService.update: on resume it stores the result, flags label and
 * calls update again with the same basket service and this frame.
 */
package app.coroutine.flows;

import app.coroutines.InterceptedContinuation;

import kotlin.coroutines.Continuation;

public final class SuspendingBasketStep extends InterceptedContinuation {
    public final InfoConfigService basket;
    public Object result;
    public int label;
    public InfoConfigService source;
    public InfoConfigService products;

    public SuspendingBasketStep(InfoConfigService basket, Continuation completion) {
        super(completion);
        this.basket = basket;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // label is OR-ed with Integer.MIN_VALUE, so only its sign bit changes and any lower bits
        // survive.
        this.label |= Integer.MIN_VALUE;
        return InfoConfigService.update(this.basket, this);
    }
}
