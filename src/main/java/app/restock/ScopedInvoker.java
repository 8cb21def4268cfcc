/*
 * Coroutine body that calls a stored no-argument function once and finishes with Unit. invoke asks
 * create for a copy bound to the supplied continuation and runs its invokeSuspend immediately. All
 * copies share one $block.
 */
package app.restock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;
import app.coroutines.ArityContinuation;
import results.ResultKt;

public final class ScopedInvoker extends ArityContinuation implements Function2<Object, Object, Object> {
    public final Function0 $block;

    @Override
    public final Object invokeSuspend(final Object $result) {
        // Rethrows a failed resume result, so the block is skipped after a failure.
        ResultKt.throwOnFailure($result);
        (this.$block).invoke();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        return ((ScopedInvoker) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Arity 2 matches the scope and continuation passed to invoke.
     */
    public ScopedInvoker(final Function0 function0, final Continuation continuation) {
        super(2, continuation);
        this.$block = function0;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        // The incoming scope is dropped, and only the block and the new continuation are kept.
        return new ScopedInvoker(this.$block, continuation);
    }
}
