/*
 * Holds the arguments of OutlineComposables.outline and replays them on each invoke with the given
 * Composer. Bit 0 of flags is set, and the Int argument p2 is not used.
 */
package app.ui.layout

class ThrowingComposableLambda(
    val modifier: Modifier,
    val enabled: Boolean,
    val style: Shape,
    val startColor: Long,
    val endColor: Long,
    val borderColor: Long,
    val strokeWidth: Float,
    val flags: Int,
    val changed: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        OutlineComposables.outline(modifier, enabled, style, startColor, endColor, borderColor, strokeWidth, p1,
            ChangeHolder.updateFlags(flags or 1), changed)
        return Unit
    }
}
