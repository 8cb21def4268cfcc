package app.util.compat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * Coroutine scope helpers: [key] is the context key of a coroutine's job, and [withScope] runs a
 * block in a child scope that completes only when every coroutine it started has completed.
 */
object ScopeProvider {
    @JvmField
    val key: CoroutineContext.Key<Job> = Job

    suspend fun <R> withScope(block: suspend (CoroutineScope) -> R): R = coroutineScope { block(this) }
}
