package app.textfield

import i5.k0_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Reads the ref only when run, so it sees the latest element; a null or non-k0_2 element throws.
 */
class PlayWhenReadyCoroutine(
    private val player: Ref.ObjectRef<*>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (player.element as k0_2).playWhenReady = true
    }
}
