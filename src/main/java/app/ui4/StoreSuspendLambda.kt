/*
 * Suspending task that invokes the given CacheManager and ignores its coroutine scope.
 */
package app.ui4

import kotlinx.coroutines.CoroutineScope
import widgets.CacheManager

class StoreSuspendLambda(private val store: CacheManager) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        store.invoke()
    }
}
