/*
 * Continuation that, when resumed, saves the resume value and calls
 * CustomerRepository.updateAddress again with false, two nulls and itself.
 */
package app.login;

import app.coroutines.InterceptedContinuation;
import kotlin.coroutines.Continuation;

public final class TokenFlowContinuation extends InterceptedContinuation {
    public int label;
    public final CustomerRepository owner;
    public Object result;

    public TokenFlowContinuation(CustomerRepository customerRepository, Continuation continuation) {
        super(continuation);
        this.owner = customerRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateAddress(false, null, null, this);
    }
}
