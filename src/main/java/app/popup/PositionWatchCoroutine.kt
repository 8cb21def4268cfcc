/*
 * Polls once per frame while the coroutine is active. Each time, it compares the anchor view's
 * on-screen position with the copy cached in the host and asks the host to recompute parent bounds
 * when the anchor has moved.
 */
package app.popup

import checks.ContextChecks
import clock.FrameClock
import kotlinx.coroutines.MissingFieldThrower
import kotlinx.coroutines.CoroutineScope
import layout.Injector
import utils.ViewUtils

class PositionWatchCoroutine(
    internal val host: InteractionListener,
) {
    internal suspend fun CoroutineScope.watch() {
        while (MissingFieldThrower.isActive(this)) {
            ContextChecks.checkElement(kotlin.coroutines.coroutineContext[FrameClock.KEY])
            ViewUtils.awaitFrame(Injector.FRAME_CALLBACK)
            // Re-layout when the anchor view has moved on screen since the last frame.
            val anchor = host.locationOnScreen
            val cachedX = anchor[0]
            val cachedY = anchor[1]
            // This call overwrites the host's array in place, so the old values must be read
            // first. Afterwards the array holds the position to compare against on the next frame.
            host.anchorView.getLocationOnScreen(anchor)
            if (cachedX != anchor[0] || cachedY != anchor[1]) host.updateParentBounds()
        }
    }
}
