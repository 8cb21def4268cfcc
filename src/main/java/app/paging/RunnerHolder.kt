package app.paging

import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The one running block of a [ConcurrencyLimiter]: a block is let in when nothing runs, the
 * running one is finished, or it asked for fewer permits (or as many, when [fair] is false). The
 * block it replaces is cancelled with a [RunnerCancelledException] naming [owner].
 */
internal class RunnerHolder(private val owner: ConcurrencyLimiter, private val fair: Boolean) {
    private val lock = Mutex()
    private var running: Job? = null
    private var runningPermits = 0

    suspend fun tryEnqueue(permits: Int, job: Job): Boolean = lock.withLock {
        val current = running
        val admit = current == null || !current.isActive || runningPermits < permits ||
            (runningPermits == permits && !fair)
        if (admit) {
            current?.cancel(RunnerCancelledException(owner))
            current?.join()
            running = job
            runningPermits = permits
        }
        admit
    }

    suspend fun onFinish(job: Job) {
        lock.withLock { if (running === job) running = null }
    }
}
