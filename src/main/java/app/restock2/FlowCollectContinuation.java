/*
 * Resume hook for MultiStepCollector.emit: invokeSuspend saves the incoming result, marks label,
 * then re-enters emit with null and itself, returning whatever emit returns.
 */
package app.restock2;

import app.coroutines.InterceptedContinuation;
import kotlin.coroutines.Continuation;
import app.collect.MultiStepCollector;

public final class FlowCollectContinuation extends InterceptedContinuation {

    public Object result;
    public int label;
    public final MultiStepCollector source;

    public FlowCollectContinuation(MultiStepCollector collector, Continuation completion) {
        super(completion);
        source = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with MIN_VALUE keeps the low bits, so label 3 turns into -2147483645.
        label |= Integer.MIN_VALUE;
        return source.emit(null, this);
    }
}
