/*
 * Builds a Modifier from an optional action and is called as a composable modifier factory that
 * takes a Modifier, a Composer and an Int. The variant picks one of three branches. Each branch
 * casts the Composer to ComposerImpl and calls end(false) before it returns. Branch 1 nests a
 * variant-0 instance that carries the same action.
 */
package app.draw

import androidx.compose.foundation.a_2
import kotlin.jvm.functions.Function3 as TriFunction
import app.product.ui.AppUtils
import callbacks.CallbackLambda
import factories.InteractionSources
import interaction.MutableInteractionSource
import kotlin.jvm.internal.p_2
import app.compose.Composer
import runtime.ComposerImpl
import slots.SlotValues
import state.RememberedValues
import ui.Modifier

class ConditionalModifier(
    val action: (() -> Unit)?,
    val variant: Int
) : TriFunction<Modifier, Composer, Int, Modifier> {

    fun applyModifier(m: Modifier, composer: Composer): Modifier {
        when (variant) {
            0 -> {
                val composerImpl = composer as ComposerImpl
                // Reuse the remembered interaction source, creating it on first composition.
                val remembered = RememberedValues.rememberedValue(composerImpl, 1497592761, -492369756)
                val interactionSource =
                    if (remembered === SlotValues.EMPTY) InteractionSources.createRemembered(composerImpl) else remembered
                composerImpl.end(false)
                // The cast assumes the value remembered in this slot is a
                // MutableInteractionSource; any other stored type throws ClassCastException.
                val result = a_2.i(m, interactionSource as MutableInteractionSource, null, false, null,
                    CallbackLambda(action, 14), 28)
                composerImpl.end(false)
                return result
            }
            1 -> {
                val composerImpl = composer as ComposerImpl
                composerImpl.startGroup(-1765133064)
                // The Boolean argument is true only when action is non-null, and the last argument
                // is a variant-0 ConditionalModifier built around the same action.
                val result = p_2.j1(m, action != null, null, ConditionalModifier(action, 0))
                composerImpl.end(false)
                return result
            }
            else -> {
                val composerImpl = composer as ComposerImpl
                composerImpl.startGroup(381645084)
                val result = AppUtils.applyCallback(m, CallbackLambda(action, 23))
                composerImpl.end(false)
                return result
            }
        }
    }

    /**
     * The Int argument is ignored; only the Modifier and Composer reach applyModifier.
     */
    override fun invoke(p1: Modifier, p2: Composer, p3: Int): Modifier {
        return applyModifier(p1, p2)
    }
}
