package app.textfield

import com.google.android.exoplayer2.ExoPlayer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Reads the ref only when run, so it sees the latest element; a null or non-ExoPlayer element throws.
 */
class PlayWhenReadyCoroutine(
    private val player: Ref.ObjectRef<*>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (player.element as ExoPlayer).playWhenReady = true
    }
}
