package app.discover.state

import kotlinx.coroutines.delay
import refresh.Refresher
import timber.log.Timber

/**
 * Waits briefly and then triggers the refresher when the screen was opened
 * from a V component or for smart search.
 */
internal suspend fun ShopFragment.DelayedRefreshCoroutine(refresher: Refresher) {
    if (comeFromVComponent || goToSmartSearch) {
        // The 350 ms wait comes before the refresh. A failed refresh is logged and swallowed, so
        // the caller carries on.
        delay(350)
        try {
            refresher.refresh()
        } catch (e: Exception) {
            Timber.c(e)
        }
    }
}
