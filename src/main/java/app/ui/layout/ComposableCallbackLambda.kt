/*
 * Stores the arguments of one ButtonComposables.button call so it can be replayed later as a
 * Function2 over a Composer. invoke passes them through unchanged except the flags.
 */
package app.ui.layout

class ComposableCallbackLambda(
    val onClick: () -> Unit,
    val modifier: Modifier,
    val colors: InteractionSourceImpl,
    val textStyle: Shape,
    val startColor: Long,
    val endColor: Long,
    val shape: Elevation,
    val content: Function2<Composer, Int, Unit>,
    val flags: Int,
    val changed: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        // Bit 0 of flags is always set before ChangeHolder.updateFlags, and the Int argument p2 is
        // not used.
        ButtonComposables.button(onClick, modifier, colors, textStyle, startColor, endColor, shape, content, p1,
            ChangeHolder.updateFlags(flags or 1), changed)
        return Unit
    }
}
