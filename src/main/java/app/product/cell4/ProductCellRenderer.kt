/*
 * Renders the base product cell from one of two packages: position 0 uses the cell2 implementation
 * and every other value uses the cell one.
 */
package app.product.cell4

import androidx.compose.runtime.Composable
import app.product.cell3.ProductListener
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions

internal class ProductCellRenderer(
    private val product: ProductState,
    private val theme: ProductCellTheme,
    private val listener: ProductListener,
    private val options: ProductCellOptions,
    private val onQuantityUpdate: (ProductState, Int) -> Unit,
    private val undoLabel: (ProductState) -> Unit,
    private val position: Int
) {
    @Composable
    fun render() {
        // The test checks for not-zero, so any nonzero position, including negatives, takes the
        // first branch.
        if (position != 0) {
            // undoLabel is passed before onQuantityUpdate, unlike the constructor order.
            com.dorravex.model.ui.product.features.cell.ProductCellBase(
                product, theme, options, listener, undoLabel, onQuantityUpdate,
            )
        } else {
            com.dorravex.model.ui.product.features.cell2.ProductCellBase(
                product, theme, options, listener, undoLabel, onQuantityUpdate,
            )
        }
    }
}
