/*
 * Renders a product card through one of three ProductCard composables chosen by position. Each one
 * receives the same modifier, state, theme, options, listener and callbacks.
 */
package app.product.cell4

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.product.cell3.ProductListener
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions

internal class ProductCellCardRenderer(
    private val modifier: Modifier,
    private val product: ProductState,
    private val theme: ProductCellTheme,
    private val options: ProductCellOptions,
    private val listener: ProductListener,
    private val onItemChange: (ProductState, Int) -> Unit,
    private val undoLabel: (ProductState) -> Unit,
    private val position: Int
) {
    @Composable
    fun render() {
        // Only 0 and 1 have their own branches, so every other value, such as 2 or -1, uses the
        // model ui cell card.
        when (position) {
            // The callbacks are passed with undoLabel before onItemChange, the reverse of their
            // constructor order.
            0 -> com.dorravex.model.ui.product.features.cell2.ProductCard(
                modifier, product, theme, options, listener, undoLabel, onItemChange,
            )

            1 -> app.product.cell.ProductCard(
                modifier, product, theme, options, listener, undoLabel, onItemChange,
            )

            else -> com.dorravex.model.ui.product.features.cell.ProductCard(
                modifier, product, theme, options, listener, undoLabel, onItemChange,
            )
        }
    }
}
