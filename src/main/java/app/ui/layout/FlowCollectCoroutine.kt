/*
 * Suspend lambda that collects the interactions flow of an InteractionSourceImpl into an
 * InteractionCollector built over the given InteractionList. invoke makes a fresh copy through
 * create and starts it. Label 0 starts the collection and returns COROUTINE_SUSPENDED; label 1 is
 * the resume branch, which only rethrows a failed result or returns Unit.
 */
package app.ui.layout

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class FlowCollectCoroutine(val state: InteractionSource, val flow: InteractionList, continuation: Continuation<Unit>?) : ArityContinuation(2, continuation), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        // Any label other than 0 or 1 means resume was called without invoke, so an
        // IllegalStateException is thrown.
        if (label != 0) {
            if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            RuntimeHelpers.throwOnFailure(result)
            return Unit
        }
        RuntimeHelpers.throwOnFailure(result)
        // state must be an InteractionSourceImpl, or the cast throws.
        val interactions = (state as InteractionSourceImpl).interactions
        val collector = InteractionCollector(flow, 2)
        label = 1
        // The collection never completes normally, so the coroutine stays suspended here.
        kotlinx.coroutines.flow.j1_2.n(interactions, collector, this)
        return suspended
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        // Each call builds a new instance, so label always starts at 0.
        return (create(p1, p2) as FlowCollectCoroutine).invokeSuspend(Unit)
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        return FlowCollectCoroutine(state, flow, continuation as Continuation<Unit>)
    }
}
