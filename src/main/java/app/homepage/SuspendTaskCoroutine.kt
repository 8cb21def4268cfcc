/*
 * Suspends until the given cache manager finishes its refresh.
 */
package app.homepage

import app.ui.layout.CacheManager

class SuspendTaskCoroutine(private val task: CacheManager) {
    suspend operator fun invoke() {
        task.awaitRefresh()
    }
}
