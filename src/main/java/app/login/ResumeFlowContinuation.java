/*
 * Continuation that, when resumed, saves the resume value and calls
 * CustomerRepository.refreshSession again with itself.
 */
package app.login;

import app.coroutines.InterceptedContinuation;
import kotlin.coroutines.Continuation;

public final class ResumeFlowContinuation extends InterceptedContinuation {
    public int label;
    public final CustomerRepository outer;
    public Object result;

    public ResumeFlowContinuation(CustomerRepository customerRepository, Continuation continuation) {
        super(continuation);
        this.outer = customerRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks this call to refreshSession as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.outer.refreshSession(this);
    }
}
