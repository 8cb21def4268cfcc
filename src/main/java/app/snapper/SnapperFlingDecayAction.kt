/*
 * Runs on each frame of a decay animation, scrolling the list and deciding when the fling must
 * stop. Each frame scrolls by the change in the animated value since the last frame. It then
 * stores the value in velocityRef and the velocity in offsetRef. The animation is cancelled when
 * scrolling stalls, when there is no centre item, or when the target checks succeed.
 */
package app.snapper

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.ScrollScope
import kotlin.jvm.internal.Ref
import kotlin.math.abs

internal class SnapperFlingDecayAction(
    private val velocityRef: Ref.FloatRef,
    private val scrollState: ScrollScope,
    private val offsetRef: Ref.FloatRef,
    private val flingBehavior: ContentFragment,
    private val reverse: Boolean,
    private val targetIndex: Int,
) : (AnimationScope<Float, AnimationVector1D>) -> Unit {

    override fun invoke(scope: AnimationScope<Float, AnimationVector1D>) {
        // velocityRef holds the value from the previous frame, so delta is this frame's step. For
        // example, values of 120 and then 150 scroll by 30.
        val delta = scope.value - velocityRef.element
        val consumed = scrollState.scrollBy(delta)
        velocityRef.element = scope.value
        offsetRef.element = scope.velocity
        // Stop when the scroll no longer consumes the full delta
        if (abs(delta - consumed) > 0.5f) {
            scope.cancelAnimation()
        }
        val item = flingBehavior.layoutInfo.findCenterItem()
        if (item == null) {
            scope.cancelAnimation()
        } else {
            // With reverse set, the fling stops when the centre item is the one before the target
            // while the velocity is positive, or the target itself while the velocity is negative.
            if (scope.isRunning && reverse) {
                if (scope.velocity > 0f && item.lazyListItem.index == targetIndex - 1) {
                    scope.cancelAnimation()
                } else if (scope.velocity < 0f && item.lazyListItem.index == targetIndex) {
                    scope.cancelAnimation()
                }
            }
            // isRunning is checked again because an earlier branch may already have cancelled.
            // findItemIndex receives the scroll function wrapped in ScrollByAdapter, and a true
            // result cancels the animation.
            if (scope.isRunning &&
                flingBehavior.findItemIndex(scope, item, targetIndex, ScrollByAdapter(scrollState))
            ) {
                scope.cancelAnimation()
            }
        }
    }
}
