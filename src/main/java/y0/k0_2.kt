package y0

import androidx.compose.runtime.RememberObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * A remembered composition coroutine scope ([a]), cancelled when the composition forgets or
 * abandons it (rememberCoroutineScope's holder).
 */
class k0_2(@JvmField val a: CoroutineScope) : RememberObserver {
    override fun onRemembered() {}

    override fun onForgotten() {
        a.cancel()
    }

    override fun onAbandoned() {
        a.cancel()
    }
}
