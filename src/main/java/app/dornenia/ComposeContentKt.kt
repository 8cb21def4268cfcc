package app.dornenia

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.cancel
import java.util.concurrent.CancellationException

/**
 * Shared switches and helpers that several runtime classes read, among them the executor base
 * that AppExecutors extends.
 */
open class ComposeContentKt {
    companion object {
        /** When true, TaskRunner skips the sync step of its tasks. */
        @JvmField
        var skipSync: Boolean = false

        /** Whether AppInitializer has started the SDK and not yet shut it down. */
        @JvmField
        var isSdkRunning: Boolean = false

        /**
         * Cancels the job of [context] with [exception], as a dispatcher does when its executor
         * rejects a task.
         */
        @JvmStatic
        fun handleException(context: CoroutineContext, exception: CancellationException) {
            context.cancel(exception)
        }
    }
}
