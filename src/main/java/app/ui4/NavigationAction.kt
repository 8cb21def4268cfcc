/*
 * Navigation here consists only of suspending until the cache manager's refresh returns.
 */
package app.ui4

import app.ui.layout.CacheManager

internal class NavigationAction(private val repository: CacheManager) {
    suspend fun navigate() {
        repository.refresh()
    }
}
