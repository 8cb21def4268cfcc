/*
 * A resumable frame for InfoConfigService.fetch: on resume it stores the result, flags label and
 * calls fetch on the same owner, passing this frame.
 */
package app.coroutine.flows;

import app.coroutines.InterceptedContinuation;

import kotlin.coroutines.Continuation;

public final class SuspendingLookupStep extends InterceptedContinuation {
    public final InfoConfigService owner;
    public InfoConfigService fallback;
    public Object result;
    public int label;
    public InfoConfigService primary;

    public SuspendingLookupStep(InfoConfigService owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit of label is set by the OR with Integer.MIN_VALUE; the lower bits are
        // kept.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch(this);
    }
}
