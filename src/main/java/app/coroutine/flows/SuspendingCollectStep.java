/*
 * A resumable frame for MultiStepCollector.emit: on resume it keeps the incoming result, flags
 * label and re-enters emit with a null item, passing this frame along.
 */
package app.coroutine.flows;

import app.collect.MultiStepCollector;

import app.coroutines.InterceptedContinuation;

import kotlin.coroutines.Continuation;

public final class SuspendingCollectStep extends InterceptedContinuation {
    public final MultiStepCollector collector;
    public Object result;
    public int label;

    public SuspendingCollectStep(MultiStepCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing with Integer.MIN_VALUE sets the sign bit of label without touching its lower
        // bits.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit((Object)null, this);
    }
}
