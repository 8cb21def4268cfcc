/*
 * Calls the worker's doWork and completes its future with the result, or with any Throwable doWork
 * throws.
 */
package app.worker

import androidx.work.CoroutineWorker

class DoWorkSuspendLambda(
    val worker: CoroutineWorker,
) {
     suspend fun invokeSuspend() {
        try {
            val result = worker.doWork()
            worker.future.set(result)
        } catch (t: Throwable) {
            worker.future.setException(t)
        }
    }
}
