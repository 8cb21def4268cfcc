/*
 * Continuation for RestockNotificationCollector.emit: on resume it stores the result, flags label,
 * and calls emit again with a null value and this object as the continuation.
 */
package app.restock2;

import app.coroutines.InterceptedContinuation;
import kotlin.coroutines.Continuation;

public final class FetchContinuation extends InterceptedContinuation {

    public Object result;
    public int label;
    public final RestockNotificationCollector source;

    public FetchContinuation(RestockNotificationCollector collector, Continuation completion) {
        super(completion);
        source = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit and keeps the low bits, so label 1 becomes -2147483647.
        label |= Integer.MIN_VALUE;
        return source.emit(null, this);
    }
}
