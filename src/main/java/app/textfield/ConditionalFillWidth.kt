/*
 * Turns a Modifier into the result of maxWidth.a(modifier, 1.0f, true), running that call between
 * l0 and v(false) on the composer. The class can be called as a three-argument function, and its
 * Int argument is ignored.
 */
package app.textfield
import y0.*

import kotlin.jvm.functions.Function3 as TriFunction
import i0.r1_2
import androidx.compose.ui.Modifier
import app.compose.j_2
import app.compose.z_2

class ConditionalFillWidth(
    private val maxWidth: r1_2,
    private val variant: Int,
) : TriFunction<Modifier, j_2, Int, Modifier> {

    // The variant only selects the group key; every variant fills the available space.
    fun sizeIn(
        modifier: Modifier,
        composer: j_2,
    ): Modifier = when (variant) {
        0 -> {
            // The composer must be a z_2, since any other j_2 makes this cast throw
            // ClassCastException.
            val groupComposer = composer as z_2
            groupComposer.l0(186344311)
            val weighted = maxWidth.a(modifier, 1.0f, true)
            groupComposer.v(false)
            weighted
        }
        1 -> {
            val groupComposer = composer as z_2
            groupComposer.l0(-541988114)
            val weighted = maxWidth.a(modifier, 1.0f, true)
            groupComposer.v(false)
            weighted
        }
        else -> {
            val groupComposer = composer as z_2
            groupComposer.l0(542714802)
            val weighted = maxWidth.a(modifier, 1.0f, true)
            groupComposer.v(false)
            weighted
        }
    }

    /**
     * Delegates to sizeIn and discards changed.
     */
    override fun invoke(
        modifier: Modifier,
        composer: j_2,
        changed: Int,
    ): Modifier = sizeIn(modifier, composer)
}
