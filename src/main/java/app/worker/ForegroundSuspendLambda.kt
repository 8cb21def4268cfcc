/*
 * Runs a small two-state resume step. The first call, in state 0, checks the incoming result,
 * saves the outer adapter and moves to state 1. A later call in state 1 writes the resumed value
 * straight into that saved adapter's underlying ResultFuture.
 */
package app.worker

import androidx.work.CoroutineWorker
import app.results.ResultUtils

class ForegroundSuspendLambda(
    val outerFuture: ListenableFutureAdapter,
    val worker: CoroutineWorker,
) {
    var future: ListenableFutureAdapter? = null
    var state: Int = 0

     fun invokeSuspend(result: Any?): Any? {
        // State 0 is the first invocation. Any state other than 0 or 1 is rejected as a resume
        // that came before invoke.
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Resumed with the computed value: complete the saved future with it.
            val target = future
            ResultUtils.throwOnFailure(result)
            target!!.underlying.set(result)
            return Unit
        }
        ResultUtils.throwOnFailure(result)
        future = outerFuture
        state = 1
        throw IllegalStateException("Not implemented")
    }
}
