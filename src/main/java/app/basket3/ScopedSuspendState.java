/*
 * Keeps the state of a suspended emit call on a MultiStepCollector: on resume, invokeSuspend
 * stores the result and calls emit again with this same object.
 */
package app.basket3;

import app.continuations.Completion;
import app.coroutines.InterceptedContinuation;

import app.collect.MultiStepCollector;

public final class ScopedSuspendState extends InterceptedContinuation {
    public Object result;
    public int label;
    public final MultiStepCollector collector;

    public ScopedSuspendState(MultiStepCollector multiStepCollector, Completion completion) {
        super(completion);
        this.collector = multiStepCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label lets the re-entered emit tell a resume apart from a first
        // call.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
