/*
 * Suspending wrapper whose only work is calling refresh on the given CacheManager.
 */
package app.homepage

import app.ui.layout.CacheManager

suspend fun ProductRefreshCoroutine(callback: CacheManager) {
    callback.refresh()
}
