/*
 * Exposes a ResultFuture as an ObservableFuture tied to a coroutine Job. The constructor registers
 * a SwitchLambda bound to this adapter as the Job's completion handler. Every get, cancel,
 * listener and status call forwards to the same underlying ResultFuture.
 */
package app.worker

import app.concurrent.ObservableFuture
import app.dispatch.SwitchLambda
import app.futures.CancellationMarker
import app.futures.ResultFuture
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.Job

class ListenableFutureAdapter : ObservableFuture<Any?> {
    /**
     * Public so that code holding the adapter, such as ForegroundSuspendLambda, can set the result
     * directly.
     */
    val underlying: ResultFuture = ResultFuture()

    constructor(job: Job) {
        job.invokeOnCompletion(SwitchLambda(this, 14))
    }

    @Throws(InterruptedException::class)
    override fun get(): Any? = underlying.get()

     /**
      * Cancellation is read from the stored value being a CancellationMarker, not from a separate
      * flag.
      */
     override fun isCancelled(): Boolean = underlying.value is CancellationMarker

    @Throws(InterruptedException::class, TimeoutException::class)
    override fun get(timeout: Long, unit: TimeUnit?): Any? = underlying.get(timeout, unit)

    override fun addListener(runnable: Runnable, executor: Executor) {
        underlying.addListener(runnable, executor)
    }

     override fun cancel(mayInterruptIfRunning: Boolean): Boolean = underlying.cancel(mayInterruptIfRunning)

    override fun isDone(): Boolean = underlying.isDone
}
