/*
 * Captures the arguments of one composable call so it can run later as a (composer, Int) function.
 * Invoking it hands every stored field and the composer to e1_2.N or e1_2.P, chosen by variant.
 * firstArg and secondArg are held as Any? and cast to that call's types only at invocation, so a
 * pair that does not fit the variant fails there with a ClassCastException.
 */
package app.scroll

import androidx.compose.ui.Modifier
import app.compose.screens.w0
import i0.j1_2
import app.ui.compose3.e1_2

class CellContentLambda(
    val modifier: Modifier,
    val listState: ItemListState,
    val contentColor: j1_2,
    val enabled: Boolean,
    val firstArg: Any?,
    val secondArg: Any?,
    val textStyle: w0,
    val selected: Boolean,
    val onClick: (Any?) -> Unit,
    val flags: Int,
    val extraFlags: Int,
    val variant: Int,
) : (y0.j_2, Int) -> Unit {
    fun renderContent(
        composer: y0.j_2?,
        changed: Int,
    ) {
        // Variant 0 casts to the i0.j_2 and k1.a_2 pair, and any other value casts to the i0.h_2
        // and k1.b pair. In both branches flags gets its lowest bit set before going to y.b.j1,
        // e.g. 6 becomes 7.
        when (variant) {
            0 ->
                e1_2.N(
                    modifier,
                    listState,
                    contentColor,
                    enabled,
                    firstArg as i0.j_2,
                    secondArg as k1.a_2,
                    textStyle,
                    selected,
                    onClick,
                    composer,
                    y.b.j1(flags or 1),
                    extraFlags,
                )

            else ->
                e1_2.P(
                    modifier,
                    listState,
                    contentColor,
                    enabled,
                    firstArg as i0.h_2,
                    secondArg as k1.b,
                    textStyle,
                    selected,
                    onClick,
                    composer,
                    y.b.j1(flags or 1),
                    extraFlags,
                )
        }
    }

    override fun invoke(
        composer: y0.j_2,
        changed: Int,
    ) = renderContent(composer, changed)
}
