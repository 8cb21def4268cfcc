/*
 * Chooses one of six product cell composables by the integer position and passes every constructor
 * value to it unchanged. The orientation argument is only passed through, so position alone
 * decides whether a vertical or horizontal cell is used. Callers build the object and call render
 * inside a composition.
 */
package app.product.cell4

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.prefs.ScreenOrigin
import app.product.cell3.ProductListener
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.theme.product.ProductCellOptions

internal class ProductCardContent(
    private val modifier: Modifier,
    private val product: ProductState,
    private val listener: ProductListener,
    private val orientation: ProductCardOrientation,
    private val options: ProductCellOptions,
    private val theme: ProductCellTheme,
    private val screenOrigin: ScreenOrigin,
    private val onQuantityUpdate: (ProductState, Int) -> Unit,
    private val onItemChange: (ProductState) -> Unit,
    private val undoLabel: (ProductState) -> Unit,
    private val position: Int
) {
    /**
     * Must be called from a composable context, since it emits the selected cell.
     */
    @Composable
    fun render() {
        // Positions 0 to 4 map to fixed implementations. Any other value, including negatives,
        // falls to the else branch, so position 7 renders the vertical cell from the model ui cell
        // package.
        when (position) {
            0 -> com.dorravex.model.ui.product.features.cell2.ProductCellVertical(
                modifier, product, listener, orientation, options, theme, screenOrigin, onQuantityUpdate, onItemChange, undoLabel,
            )

            // Positions 1 and 4 both use cells from the app.product.cell package, horizontal and
            // vertical respectively.
            1 -> app.product.cell.ProductCellHorizontal(
                modifier, product, listener, orientation, options, theme, screenOrigin, onQuantityUpdate, onItemChange, undoLabel,
            )

            2 -> com.dorravex.model.ui.product.features.cell.ProductCellHorizontal(
                modifier, product, listener, orientation, options, theme, screenOrigin, onQuantityUpdate, onItemChange, undoLabel,
            )

            3 -> com.dorravex.model.ui.product.features.cell3.ProductCellHorizontal(
                modifier, product, listener, orientation, options, theme, screenOrigin, onQuantityUpdate, onItemChange, undoLabel,
            )

            4 -> app.product.cell.ProductCellVertical(
                modifier, product, listener, orientation, options, theme, screenOrigin, onQuantityUpdate, onItemChange, undoLabel,
            )

            else -> com.dorravex.model.ui.product.features.cell.ProductCellVertical(
                modifier, product, listener, orientation, options, theme, screenOrigin, onQuantityUpdate, onItemChange, undoLabel,
            )
        }
    }
}
