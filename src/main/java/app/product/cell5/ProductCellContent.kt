/*
 * Holds the inputs for a product cell footer, and render() passes them to one of three footer
 * composables with the same argument list. Callers never pass the variant. The primary constructor
 * is private and is reached only through three public constructors. These take the same types in
 * different orders, so the order of a caller's positional arguments decides which footer is drawn.
 * Reordering parameters in any constructor can silently switch callers to another footer.
 */
package app.product.cell5

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.product.cell1.ProductCellFooter
import app.product.cell3.ProductListener
import app.product.cell4.ProductCellBottomBar
import app.product.cell6.ProductCellControls
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions

// Renders one of the product cell footer composables, chosen by the constructor used.
class ProductCellContent private constructor(
    private val variant: Int,
    private val modifier: Modifier,
    private val state: ProductState,
    private val options: ProductCellOptions,
    private val listener: ProductListener,
    private val theme: ProductCellTheme?,
    private val isSelected: Boolean,
    private val onQuantityUpdated: (ProductState, Int) -> Unit,
    private val onAddToWishlistClicked: (ProductState) -> Unit

) {

    /**
     * The order options, listener, theme, isSelected selects variant 0, drawn by
     * ProductCellFooter.
     */
    constructor(
        modifier: Modifier,
        state: ProductState,
        options: ProductCellOptions,
        listener: ProductListener,
        theme: ProductCellTheme?,
        isSelected: Boolean,
        onQuantityUpdated: (ProductState, Int) -> Unit,
        onAddToWishlistClicked: (ProductState) -> Unit
    ) : this(0, modifier, state, options, listener, theme, isSelected, onQuantityUpdated, onAddToWishlistClicked)

    /**
     * This takes the same types as the first constructor, but isSelected comes before theme. That
     * order selects variant 1, drawn by ProductCellBottomBar.
     */
    constructor(
        modifier: Modifier,
        state: ProductState,
        options: ProductCellOptions,
        listener: ProductListener,
        isSelected: Boolean,
        theme: ProductCellTheme?,
        onQuantityUpdated: (ProductState, Int) -> Unit,
        onAddToWishlistClicked: (ProductState) -> Unit
    ) : this(1, modifier, state, options, listener, theme, isSelected, onQuantityUpdated, onAddToWishlistClicked)

    /**
     * Here listener comes before options, and this order selects variant 2, drawn by
     * ProductCellControls.
     */
    constructor(
        modifier: Modifier,
        state: ProductState,
        listener: ProductListener,
        options: ProductCellOptions,
        theme: ProductCellTheme?,
        isSelected: Boolean,
        onQuantityUpdated: (ProductState, Int) -> Unit,
        onAddToWishlistClicked: (ProductState) -> Unit
    ) : this(2, modifier, state, options, listener, theme, isSelected, onQuantityUpdated, onAddToWishlistClicked)

    @Composable
    fun render() {
        // The constructors fix variant at 0, 1 or 2, so the else branch only ever sees 2.
        when (variant) {
            0 -> ProductCellFooter(modifier, state, theme, options, listener, onAddToWishlistClicked, onQuantityUpdated, isSelected)
            1 -> ProductCellBottomBar(modifier, state, theme, options, listener, onAddToWishlistClicked, onQuantityUpdated, isSelected)
            else -> ProductCellControls(modifier, state, theme, options, listener, onAddToWishlistClicked, onQuantityUpdated, isSelected)
        }
    }
}
