/*
 * Runs block inside a coroutine scope only if the owner's limiter accepts the requested permits
 * for that scope's job, and then reports that job to onFinish.
 */
package app.paging

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class GuardedBlock(
    private val owner: ConcurrencyLimiter,
    private val permits: Int,
    private val block: suspend () -> Any
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val element = scope.coroutineContext[Job]
        if (element == null) {
            throw IllegalStateException("Internal error. coroutineScope should've created a job.".toString())
        }
        val job = element
        if (this.owner.limiter.tryEnqueue(this.permits, job)) {
            try {
                this.block.invoke()
            } finally {
                // Placed in finally so that onFinish runs even when block throws or is cancelled.
                this.owner.limiter.onFinish(job)
            }
        }
    }
}
