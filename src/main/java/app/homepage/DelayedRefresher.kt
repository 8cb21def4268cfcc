/*
 * Suspending wrapper that asks the given cache manager to refresh.
 */
package app.homepage

import app.ui.layout.CacheManager

internal class DelayedRefresher(private val layoutManager: CacheManager) {

    suspend fun run() {
        layoutManager.refresh()
    }
}
