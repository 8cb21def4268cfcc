package app.animation2

import app.clock.nextFrame
import kotlinx.coroutines.CoroutineScope

/**
 * Steps [owner] on every frame, using the duration scale of the calling coroutine.
 */
class FrameLoop(
    val owner: TransitionOwner,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        while (true) {
            // Re-read on every pass, so each frame gets the value in the context at that moment.
            val durationScale = kotlinx.coroutines.e0_2.q1(scope.coroutineContext)
            nextFrame(FrameStep(owner, durationScale))
        }
    }
}
