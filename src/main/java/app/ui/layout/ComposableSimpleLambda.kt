/*
 * Captures the arguments of kotlinx.coroutines.e0_2.k as a Function2 and replays them on the given
 * Composer, with bit 0 of flags set.
 */
package app.ui.layout

class ComposableSimpleLambda(
    val modifier: Modifier,
    val color: Long,
    val width: Float,
    val height: Float,
    val flags: Int,
    val changed: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        kotlinx.coroutines.e0_2.k(modifier, color, width, height, p1, ChangeHolder.updateFlags(flags or 1), changed)
        return Unit
    }
}
