/*
 * Keeps the state of a suspended refreshTokenIfExpired call: on resume, invokeSuspend records the
 * result and calls that method again with this object.
 */
package app.basket3;

import app.continuations.Completion;
import app.coroutines.InterceptedContinuation;

public final class SuspendResultState extends InterceptedContinuation {
    public Object result;
    public int label;
    public final BasketSessionManager manager;

    public SuspendResultState(BasketSessionManager basketSessionManager, Completion completion) {
        super(completion);
        this.manager = basketSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label marks the call as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.manager.refreshTokenIfExpired(this);
    }
}
