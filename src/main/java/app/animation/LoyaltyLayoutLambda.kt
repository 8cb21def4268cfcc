package app.animation

/**
 * Placement block of a layout pass: places [placeable] at the offset animated by [holder].
 */
class LoyaltyLayoutLambda(
    private val holder: PlaceableHost,
    private val placeable: c2.a1_2,
    private val targetOffset: Long,
) : (Any?) -> Unit {
    /**
     * Each placement reads the current value of the offset animation toward targetOffset, run with
     * the holder's spec, so the placeable follows the animation.
     */
    override fun invoke(scope: Any?) {
        val placementScope = scope as c2.z0_2
        val animation = holder.animation
        val offsetLambda = OffsetLambda(holder, targetOffset)
        val offset = (animation.animate(holder.spec, offsetLambda).value as x2.j_2).a
        c2.z0_2.k(placementScope, placeable, offset)
    }
}
