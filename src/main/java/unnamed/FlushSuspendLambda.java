/*
 * Two-argument suspend lambda that ends with Unit: create makes a fresh instance per continuation,
 * invokeSuspend checks the resumed value with throwOnFailure, and invoke casts its arguments and
 * returns Unit.
 */
package unnamed;

import app.coroutines.ArityContinuation;
import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import results.ResultKt;

public final class FlushSuspendLambda extends ArityContinuation implements Function2<Object, Object, Object> {
    public FlushSuspendLambda(Continuation continuation) {
        // 2 is the argument count, matching the Function2 interface this class implements.
        super(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Wrong argument types throw ClassCastException here, before Unit is returned.
        kotlinx.coroutines.flow.FlowCollector collector = (kotlinx.coroutines.flow.FlowCollector) obj;
        Continuation continuation = (Continuation) obj2;
        new FlushSuspendLambda(continuation);
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FlushSuspendLambda(continuation);
    }
}
