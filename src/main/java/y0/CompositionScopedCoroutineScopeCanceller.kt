package y0

import androidx.compose.runtime.RememberObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * A remembered composition coroutine scope ([coroutineScope]), cancelled when the composition
 * forgets or abandons it: rememberCoroutineScope's holder, which Compose keeps internal.
 */
class CompositionScopedCoroutineScopeCanceller(@JvmField val coroutineScope: CoroutineScope) : RememberObserver {
    override fun onRemembered() {}

    override fun onForgotten() {
        coroutineScope.cancel()
    }

    override fun onAbandoned() {
        coroutineScope.cancel()
    }
}
