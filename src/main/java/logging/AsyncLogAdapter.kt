/*
 * Hands log calls to a single background thread and keeps pending entries for a later flush. log
 * wraps each call in a WorkerTask on a one-thread executor, so tasks run in submission order off
 * the caller's thread; flushPending snapshots and clears pendingLogs and passes the snapshot on as
 * a TaskRunnable.
 */
package logging

import android.content.Context
import sdkinit.ExecutorProvider
import app.job.WorkerTask
import sdk.SdkInstance
import app.analytics6.TaskRunnable
import java.util.Collections
import java.util.concurrent.Executors

internal class AsyncLogAdapter(val context: Context, val sdkInstance: SdkInstance) :
    Logger2 {

    val pendingLogs: MutableList<Any?> = Collections.synchronizedList(mutableListOf())
    var pendingCount = 0
    val executor = Executors.newSingleThreadExecutor()
    val lock = Any()

    override fun log(i: Int, tag: String, subTag: String, message: String, e: Throwable?) {
        val runnable = WorkerTask(this, i, message, e)
        executor.submit(runnable)
    }

    override fun isLoggable(i: Int): Boolean {
        val logConfig = sdkInstance.initConfig.log
        // Both must hold: with level 3, types 1 to 3 pass and 4 does not.
        return logConfig.isEnabled && logConfig.level >= i
    }

    fun flushPending() {
        val copy = ArrayList(pendingLogs)
        pendingCount = 0
        pendingLogs.clear()
        // An empty snapshot submits nothing; an exception from submitting is swallowed, and the
        // cleared entries are not kept.
        if (copy.isNotEmpty()) {
            try {
                ExecutorProvider.getExecutor().submit(TaskRunnable(27, this, copy))
            } catch (_: Exception) {
            }
        }
    }
}
