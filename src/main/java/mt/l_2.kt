package mt

import androidx.compose.runtime.Composer
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/** Shrunk names of Compose's effects, with the composer in hand. */
object l_2 {
    /** A coroutine scope bound to the composition (what rememberCoroutineScope remembers). */
    @JvmStatic
    fun j0(context: CoroutineContext, composer: Composer): CoroutineScope = EffectCalls.compositionScope(context, composer)

    /** LaunchedEffect(key) { block() }. */
    @JvmStatic
    fun u(key: Any?, block: suspend CoroutineScope.() -> Unit, composer: Composer) {
        EffectCalls.launchedEffect(key, block, composer)
    }
}
