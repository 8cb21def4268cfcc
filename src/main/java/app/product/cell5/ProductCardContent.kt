/*
 * Stores every input a product card needs, and render() passes them unchanged to one of two
 * renderers picked by an integer variant. The holder keeps no state beyond its constructor
 * arguments. Build it with all values, then call render() from a composable context.
 */
package app.product.cell5

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.prefs.ScreenOrigin
import app.product.card.renderProductCard
import productcell.renderProductCell
import app.product.cell3.ProductListener
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.theme.product.ProductCellOptions

// Renders one of the oriented product card layouts, chosen by variant.
class ProductCardContent(
    private val variant: Int,
    private val modifier: Modifier,
    private val state: ProductState,
    private val listener: ProductListener,
    private val orientation: ProductCardOrientation,
    private val options: ProductCellOptions,
    private val theme: ProductCellTheme?,
    private val isSelected: Boolean,
    private val screenOrigin: ScreenOrigin,
    private val onQuantityUpdated: (ProductState, Int) -> Unit,
    private val onAddToWishlistClicked: (ProductState) -> Unit

) {

    @Composable
    fun render() {
        // Only 0 selects renderProductCard. Any other value, including negatives, falls through to
        // renderProductCell, so variant 7 renders a cell.
        when (variant) {
            // Both calls pass arguments by position, so this order must keep matching both
            // renderers' parameter lists.
            0 -> renderProductCard(
                    modifier,
                    state,
                    listener,
                    orientation,
                    options,
                    theme,
                    isSelected,
                    screenOrigin,
                    onQuantityUpdated,
                    onAddToWishlistClicked
                )
            else -> renderProductCell(
                modifier,
                state,
                listener,
                orientation,
                options,
                theme,
                isSelected,
                screenOrigin,
                onQuantityUpdated,
                onAddToWishlistClicked
            )
        }
    }
}
