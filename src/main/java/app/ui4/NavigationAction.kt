package app.ui4

internal class NavigationAction(private val repository: CacheManager) {
    /**
     * Suspends until the repository refresh returns, so it must run inside a coroutine.
     */
    suspend fun navigate() {
        repository.refresh()
    }
}
