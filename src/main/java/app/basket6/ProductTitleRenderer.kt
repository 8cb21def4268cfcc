/*
 * Builds title content in one of two ways, chosen by kind, which only the constructors set. The
 * title-first constructor picks kind 1, and the constructor taking the leading state first picks
 * kind 0. Kind 1 hands title, subtitle and both MutableState values to
 * LabelComposables.ConfirmDialog. Kind 0 assembles the pieces itself and passes them to e0_2.b.
 * invoke only forwards to renderTitle.
 */
package app.basket6

import app.ui.compose3.ToggleStateAction
import app.ui.compose.ComposeContentWrapper
import app.ui.label.LabelComposables
import app.ui.lambdas.ComposableLambdas
import app.ui.outfit.OutfitLambda
import app.ui.remember.Remembered
import app.compose.Composer
import app.compose.ComposerImpl
import app.compose.MutableState
import kotlinx.coroutines.e0_2

class ProductTitleRenderer private constructor(
    val kind: Int,
    val title: String,
    val subtitle: String?,
    val leading: MutableState<Boolean>,
    val trailing: MutableState<Boolean>,
    val flags: Int,
) : Function2<Composer, Int, Unit> {

    constructor(
        title: String,
        subtitle: String?,
        leading: MutableState<Boolean>,
        trailing: MutableState<Boolean>,
        flags: Int,
    ) : this(1, title, subtitle, leading, trailing, flags)

    constructor(
        leading: MutableState<Boolean>,
        flags: Int,
        trailing: MutableState<Boolean>,
        title: String,
        subtitle: String?,
    ) : this(0, title, subtitle, leading, trailing, flags)

    fun renderTitle(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Only kind 0 can skip; the ConfirmDialog branch always calls through, with the
                // lowest flag bit set.
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as ComposerImpl
                    if (skippingComposer.isSkipping()) {
                        skippingComposer.skipToGroupEnd()
                        return
                    }
                }
                val composerImpl = composer as ComposerImpl
                // A ToggleStateAction over the leading state is kept in this group's slot. It is
                // rebuilt only when that state object changes or the slot is empty, and then
                // passed as the first callback to e0_2.b.
                composerImpl.startReplaceableGroup(1157296644)
                val visible = leading
                val stateChanged = composerImpl.changed(visible)
                var onDismiss = composerImpl.rememberedValue()
                if (stateChanged || onDismiss === Remembered.EMPTY) {
                    onDismiss = ToggleStateAction(13, visible)
                    composerImpl.updateRememberedValue(onDismiss)
                }
                composerImpl.end(false)
                // Each content piece is wrapped by composableLambda under its own fixed key. The
                // title uses a LabelRenderer of kind 0 and the subtitle one of kind 1, so a null
                // subtitle draws nothing.
                @Suppress("UNCHECKED_CAST")
                e0_2.b(
                    onDismiss as () -> Unit,
                    ComposableLambdas.composableLambda(
                        composerImpl, 527524149, ComposeContentWrapper(visible, trailing, flags, 26),
                    ),
                    null,
                    ComposableLambdas.composableLambda(composerImpl, 453939571, OutfitLambda(visible, flags, 1)),
                    ComposableLambdas.composableLambda(composerImpl, -1730336366, LabelRenderer(title, flags, 0)),
                    ComposableLambdas.composableLambda(composerImpl, 380354993, LabelRenderer(subtitle, flags, 1)),
                    null,
                    0L,
                    0L,
                    null,
                    composerImpl,
                    224304,
                    964,
                )
            }

            else -> LabelComposables.ConfirmDialog(title, subtitle, leading, trailing, composer, flags or 1)
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        renderTitle(composer, changed)
    }
}
