/*
 * Resume state for RestockRepository.updateNotification, with public slots store, name, tag and
 * flag beside result and label; invokeSuspend calls updateNotification(null, null, false, this)
 * again.
 */
package app.restock2;

import app.coroutines.InterceptedContinuation;
import kotlin.coroutines.Continuation;

public final class StoreContinuation extends InterceptedContinuation {

    public RestockRepository store;
    public String name;
    public String tag;
    public boolean flag;
    public Object result;
    public int label;
    public final RestockRepository repository;

    public StoreContinuation(RestockRepository repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the top bit changes, so label 2 reads -2147483646 after the OR.
        label |= Integer.MIN_VALUE;
        return repository.updateNotification(null, null, false, this);
    }
}
