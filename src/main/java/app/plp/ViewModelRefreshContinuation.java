/*
 * Holds the paused state of EventCollector.handleEvent. When resumed, it stores the result, sets
 * the label's top bit and calls handleEvent again with a null first argument and itself as the
 * continuation. The collector field is never set here.
 */
package app.plp;

import app.coroutines.InterceptedContinuation;
import kotlin.coroutines.Continuation;

public final class ViewModelRefreshContinuation extends InterceptedContinuation {
    public Object result;
    public int label;
    public EventCollector collector;
    public final EventCollector this$0;

    public ViewModelRefreshContinuation(EventCollector collector, Continuation continuation) {
        super(continuation);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handleEvent(null, this);
    }
}
