/*
 * Holds a composable's captured arguments as a two-argument lambda. When invoked with a Composer,
 * it calls one of two composables picked by kind. It passes along the stored values, the composer,
 * the changed flags with their low bit set, and the default flags.
 */
package app.ui.layout

import app.api.ApiResults
import app.compose.Composer
import kotlin.jvm.functions.Function3 as TriFunction
import app.ui.modifier.Modifier
import app.ui.scaffold.ScaffoldPaddingValues
import app.ui.textfield.TextFieldColorsHolder
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.e0_2

/**
 * The arity 2 passed to Lambda matches the Function2 signature. The fields are passed on
 * untouched, except that changedFlags is ORed with 1 first.
 */
class ComposableLambda(
    val content: Function0<*>,
    val state: Modifier,
    val enabled: Boolean,
    val style: ScaffoldPaddingValues,
    val colors: TextFieldColorsHolder,
    val onAction: TriFunction<*, *, *, *>,
    val changedFlags: Int,
    val defaultFlags: Int,
    val kind: Int
) :
    Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    // Re-invokes the composable selected by kind with the captured arguments.
    override fun invoke(
        p1: Composer?,
        p2: Int
    ) {
        // Only kind 0 goes to e0_2.m; every other value, negatives included, goes to
        // SecondaryLayout.content. The p2 argument is never read.
        when (kind) {
            // ORing with 1 sets the lowest bit before updateChangedFlags runs; for example, 6
            // becomes 7, while 7 stays 7.
            0 -> e0_2.m(
                content,
                state,
                enabled,
                style,
                colors,
                onAction,
                p1,
                ApiResults.updateChangedFlags(changedFlags or 1),
                defaultFlags
            )

            else -> SecondaryLayout.content(
                content,
                state,
                enabled,
                style,
                colors,
                onAction,
                p1,
                ApiResults.updateChangedFlags(changedFlags or 1),
                defaultFlags
            )
        }
    }
}
