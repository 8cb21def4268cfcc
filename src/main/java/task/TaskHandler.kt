package task

import logging.Logger
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs a MoEngage core instance's tasks one after another on its own thread (vendored core).
 * execute returns false when a synchronous task with the same tag is already pending.
 */
class TaskHandler(private val logger: Logger) {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val pending: MutableSet<String> = Collections.synchronizedSet(mutableSetOf())

    /** Queues plain work with no tag. */
    fun submit(runnable: Runnable) {
        executor.submit(runnable)
    }

    fun execute(task: SdkTask): Boolean {
        if (task.isSynchronous && !pending.add(task.tag)) {
            logger.log(3, null) { "TaskHandler execute() : ${task.tag} is already pending, not queued again." }
            return false
        }
        executor.submit {
            try {
                task.runnable.run()
            } catch (t: Throwable) {
                logger.log(1, t) { "TaskHandler execute() : ${task.tag} failed" }
            } finally {
                if (task.isSynchronous) pending.remove(task.tag)
            }
        }
        return true
    }
}
