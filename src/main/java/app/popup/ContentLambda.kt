/*
 * Draws stored composable content for a Compose caller. Modes 0 and 2 invoke the lambda held in
 * contentState, mode 1 places a mode 0 copy inside a clipped ContentBox, and other modes tolerate
 * a null lambda.
 */
package app.popup

import app.ui.ContentBox
import graphics.ClipModifier
import layout.Injector
import modifier.ModifierCompanion
import app.compose.Composer
import runtime.ComposerImpl
import app.compose.ProductListState
import support.ComposableLambdas

class ContentLambda(
    internal val contentState: ProductListState,
    internal val mode: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p: Composer, p1: Int) {
        content(p, p1)
    }

    @Suppress("UNCHECKED_CAST")
    internal fun content(p: Composer, p1: Int) {
        // Skip recomposition when nothing this content reads has changed.
        if ((p1 and 0xb) == 2) {
            val impl = p as ComposerImpl
            if (impl.isSkipping()) {
                impl.skipToGroupEnd()
                return
            }
        }
        when (mode) {
            // Modes 0 and 2 cast without a null check, so a null content value throws here; only
            // the else branch draws nothing for null.
            0 -> (contentState.value as Function2<Composer, Int, Unit>).invoke(p, 0)
            1 -> {
                val clipped = ClipModifier.create(ModifierCompanion.DEFAULT, false, Injector.DEFAULT_PROPERTIES)
                ContentBox(
                    clipped,
                    ComposableLambdas.wrap(p, -533674951, ContentLambda(contentState, 0)),
                    p,
                    48,
                    0,
                )
            }
            2 -> (contentState.value as Function2<Composer, Int, Unit>).invoke(p, 0)
            else -> (contentState.value as Function2<Composer, Int, Unit>?)?.invoke(p, 0)
        }
    }
}
