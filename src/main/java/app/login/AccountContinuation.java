/*
 * Continuation that, when resumed, stores the resume value and calls the service's emit again with
 * null and itself as the continuation.
 */
package app.login;

import app.collect.MultiStepCollector;
import app.coroutines.InterceptedContinuation;
import kotlin.coroutines.Continuation;

public final class AccountContinuation extends InterceptedContinuation {
    public int label;
    public final MultiStepCollector service;
    public Object result;

    public AccountContinuation(MultiStepCollector multiStepCollector, Continuation continuation) {
        super(continuation);
        this.service = multiStepCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before calling emit, so emit can tell that it is being
        // resumed with this object.
        this.label |= Integer.MIN_VALUE;
        return this.service.emit(null, this);
    }
}
