/*
 * Resume state for RestockRepository.removeAllNotifications: owner, key, result and label are
 * public fields, and invokeSuspend re-enters removeAllNotifications with a null argument and this
 * object.
 */
package app.restock2;

import app.coroutines.InterceptedContinuation;
import kotlin.coroutines.Continuation;

public final class LookupContinuation extends InterceptedContinuation {

    public RestockRepository owner;
    public String key;
    public Object result;
    public int label;
    public final RestockRepository repository;

    public LookupContinuation(RestockRepository repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit set, lower bits unchanged: label 0 becomes Integer.MIN_VALUE.
        label |= Integer.MIN_VALUE;
        return repository.removeAllNotifications(null, this);
    }
}
