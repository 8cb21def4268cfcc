/*
 * Stores the arguments shared by six product cell layouts, and render() passes them by position to
 * the layout chosen by variant. The holder does no work beyond this dispatch. Every layout
 * receives the same state, listener, callbacks, selection flag and screen origin.
 */
package app.product.cell5

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.prefs.ScreenOrigin
import app.product.cell1.ProductCellWithFooter
import app.product.cell3.ProductListener
import app.product.cell6.ProductCellWithControls
import app.product.cell7.ProductTile
import app.product.cell8.ImageProductCell
import app.product.cell8.LargeImageProductCell
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions

// Renders one of the product cell layouts, chosen by variant.
class ProductCellVariantContent(
    private val variant: Int,
    private val modifier: Modifier,
    private val state: ProductState,
    private val listener: ProductListener,
    private val options: ProductCellOptions,
    private val theme: ProductCellTheme?,
    private val isSelected: Boolean,
    private val screenOrigin: ScreenOrigin,

    private val onQuantityUpdated: (ProductState, Int) -> Unit,
    private val onAddToWishlistClicked: (ProductState) -> Unit

) {

    /**
     * Call this from composition. Each call dispatches again on the stored variant, which cannot
     * change after construction.
     */
    @Composable
    fun render() {
        // Values 0 to 4 each select a fixed layout. Any other value, such as 5 or -1, renders
        // LargeImageProductCell.
        when (variant) {
            // ProductCell is the row of image, text and footer defined in this package, and its
            // parameters match this argument order.
            0 -> ProductCell(
                modifier,
                state,
                listener,
                options,
                theme,
                isSelected,
                screenOrigin,
                onQuantityUpdated,
                onAddToWishlistClicked
            )
            1 -> ProductTile(
                modifier,
                state,
                listener,
                options,
                theme,
                isSelected,
                screenOrigin,
                onQuantityUpdated,
                onAddToWishlistClicked
            )
            2 -> ProductCellWithFooter(
                modifier,
                state,
                listener,
                options,
                theme,
                isSelected,
                screenOrigin,
                onQuantityUpdated,
                onAddToWishlistClicked
            )
            3 -> ImageProductCell(
                modifier,
                state,
                listener,
                options,
                theme,
                isSelected,
                screenOrigin,
                onQuantityUpdated,
                onAddToWishlistClicked
            )
            // All six calls share one argument order, so a change to any layout's parameter order
            // must be made here as well.
            4 -> ProductCellWithControls(
                modifier,
                state,
                listener,
                options,
                theme,
                isSelected,
                screenOrigin,
                onQuantityUpdated,
                onAddToWishlistClicked
            )
            else -> LargeImageProductCell(
                modifier,
                state,
                listener,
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
