/*
 * Suspend lambda that builds a CoroutineLambda over the target state and wraps it in a
 * CoroutineLambda2 with the viewModel's mutex and MutatePriority.Default. It runs that through
 * SentinelProvider.runInScope. There is one suspension point: label 0 starts the work and returns
 * COROUTINE_SUSPENDED if runInScope suspended, and label 1 resumes afterwards and completes with
 * Unit.
 */
package app.ui.layout

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class StateLaunchCoroutine(val viewModel: CacheManager, val state: TargetState, continuation: Continuation<Unit>?) : ArityContinuation(2, continuation), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (label != 0) {
            // Any label other than 0 or 1 means resume came before invoke, which is rejected.
            if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            RuntimeHelpers.throwOnFailure(result)
        } else {
            RuntimeHelpers.throwOnFailure(result)
            val target = state
            // label is set before the call so that a later resume lands in the label 1 branch.
            label = 1
            val dispatcher = viewModel.mutex
            val block = CoroutineLambda(target, null, 0)
            val priority = MutatePriority.Default
            val outcome = SentinelProvider.runInScope(CoroutineLambda2(target, dispatcher, priority, block, null), this)
            // If runInScope finishes without suspending, control falls through and Unit is
            // returned at once.
            if (outcome == suspended) return suspended
        }
        return Unit
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        // Each invoke builds a new instance through create, so label starts at 0.
        return (create(p1, p2) as StateLaunchCoroutine).invokeSuspend(Unit)
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        return StateLaunchCoroutine(viewModel, state, continuation as Continuation<Unit>)
    }
}
