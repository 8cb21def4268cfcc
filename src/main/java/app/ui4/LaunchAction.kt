/*
 * An action that launches a coroutine in the given scope when invoked. Mode 0 runs
 * NavigationAction and any other mode runs SecondaryNavigationAction, both on the same repository.
 */
package app.ui4

import app.ui.layout.CacheManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class LaunchAction(
    private val mode: Int,
    private val repository: CacheManager,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> scope.launch {
                NavigationAction(repository).navigate()
            }
            else -> scope.launch {
                SecondaryNavigationAction(repository).navigate()
            }
        }
    }
}
