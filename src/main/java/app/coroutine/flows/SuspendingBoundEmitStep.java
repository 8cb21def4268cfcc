/*
 * A resumable frame for BoundCollector.emit: on resume it stores the result, flags label and calls
 * emit again with a null item and this frame.
 */
package app.coroutine.flows;

import app.coroutines.InterceptedContinuation;

import kotlin.coroutines.Continuation;

public final class SuspendingBoundEmitStep extends InterceptedContinuation {
    public final BoundCollector collector;
    public Object result;
    public int label;

    public SuspendingBoundEmitStep(BoundCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit of label is set here; the lower bits are left untouched.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit((Object)null, this);
    }
}
