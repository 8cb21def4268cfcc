/*
 * A resumable frame for ContentFragment.loadAll: on resume it stores the result, flags label and
 * calls loadAll on the same owner with this frame.
 */
package app.coroutine.flows;

import app.coroutines.InterceptedContinuation;

import java.util.LinkedHashMap;

import kotlin.coroutines.Continuation;

public final class SuspendingMapStep extends InterceptedContinuation {
    public final ContentFragment owner;
    public Object result;
    public int label;
    public ContentFragment source;
    /**
     * A LinkedHashMap, so entries keep the order in which they were inserted.
     */
    public LinkedHashMap results;

    public SuspendingMapStep(ContentFragment owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR with Integer.MIN_VALUE sets the sign bit of label and leaves the lower bits
        // alone.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadAll(this);
    }
}
