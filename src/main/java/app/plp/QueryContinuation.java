/*
 * Holds the paused state of MultiStepCollector.emit. When resumed, it stores the result, sets the
 * label's top bit without touching the lower bits, and calls emit again with a null value and
 * itself as the continuation.
 */
package app.plp;

import app.collect.MultiStepCollector;
import app.coroutines.InterceptedContinuation;
import kotlin.coroutines.Continuation;

public final class QueryContinuation extends InterceptedContinuation {
    public Object result;
    public int label;
    public final MultiStepCollector this$0;

    public QueryContinuation(MultiStepCollector collector, Continuation continuation) {
        super(continuation);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
