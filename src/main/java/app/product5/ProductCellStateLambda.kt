/*
 * Captures the arguments for ComposeContentKt.productStateContent and replays them when the
 * runtime calls invoke with a Composer. There is no variant, so every call reaches the same
 * function.
 */
package app.product5

import androidx.compose.runtime.Composer
import app.product.cell3.ProductListener
import app.dornenia.ComposeContentKt
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions

class ProductCellStateLambda(
    val changedFlags: Int,
    val state: ProductState?,
    val theme: ProductCellTheme?,
    val options: ProductCellOptions?,
    val listener: ProductListener?,
    val onClick: Function1<*, *>?,
    val selected: Boolean
) : Function2<Composer, Int, Unit> {

    // Bit 0 of the changed flags forces recomposition.
    override fun invoke(composer: Composer, changed: Int) {
        // The order differs from the constructor: listener precedes options and theme, and
        // composer and the flags come last.
        ComposeContentKt.productStateContent(state, listener, options, theme, selected, onClick, composer, changedFlags or 1)
    }
}
