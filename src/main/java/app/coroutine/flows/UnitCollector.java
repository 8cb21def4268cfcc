/*
 * A one-argument suspend lambda that hands its resume value, or Unit when invoked directly, to
 * a_2.r2, and then returns null.
 */
package app.coroutine.flows;

import app.coroutines.ArityContinuation;

import jg.a_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.coroutines.Continuation;

public final class UnitCollector extends ArityContinuation implements Function1 {
    public UnitCollector(Continuation completion) {
        // Arity 1 matches the single continuation argument that invoke receives.
        super(1, completion);
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new UnitCollector(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2.r2(result);
        return null;
    }

    @Override
    public final Object invoke(Object completion) {
        // The argument is cast to Continuation, so any other type throws ClassCastException.
        new UnitCollector((Continuation) completion);
        a_2.r2(Unit.INSTANCE);
        return null;
    }
}
