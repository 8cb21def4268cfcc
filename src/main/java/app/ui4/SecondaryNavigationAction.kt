package app.ui4

import app.ui.layout.CacheManager

/** LaunchAction's other mode: brings the home screen's product sheet up as the product-selection path does. */
internal class SecondaryNavigationAction(private val repository: CacheManager) {

    suspend fun navigate() {
        repository.awaitRefresh()
    }
}
