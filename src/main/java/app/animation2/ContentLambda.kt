/*
 * Adapts a transition call to the composable lambda shape. Kind 0 calls animateTo on the owner
 * with the captured value, and any other kind calls updateTarget. The incoming changed flags are
 * ignored; instead, the captured f1 with its lowest bit set goes through refreshFlags.
 */
package app.animation2

import app.flags.refreshFlags
import app.compose.Composer

/**
 * Recomposes [owner] with [f0]; [kind] 0 animates to it, any other value updates the target.
 */
class ContentLambda(
    val owner: TransitionOwner,
    val f0: Any?,
    val f1: Int,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        when (kind) {
            0 -> {
                owner.animateTo(
                    f0,
                    composer,
                    refreshFlags(f1 or 1)
                )
            }
            else -> {
                owner.updateTarget(
                    f0,
                    composer,
                    refreshFlags(f1 or 1)
                )
            }
        }
    }
}
