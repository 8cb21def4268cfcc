/*
 * Keeps one suspended call's state for Injector. On resume, invokeSuspend stores the result, marks
 * the label and hands itself to Injector.resume along with the outer injector.
 */
package app.coroutine;

import java.util.LinkedHashMap;

import app.coroutines.InterceptedContinuation;

import continuation.Continuation;

import function.Callback;

public final class ContinuationState extends InterceptedContinuation {
    /**
     * invokeSuspend ORs in the sign bit, so label 1 becomes 0x80000001.
     */
    public int label;
    public Object result;
    public String tag;
    public LinkedHashMap cache;
    public Injector owner;
    public Callback callback;
    public final Injector outer;

    public ContinuationState(Injector injector, Continuation completion) {
        super(completion);
        this.outer = injector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return Injector.resume(this.outer, null, this);
    }
}
