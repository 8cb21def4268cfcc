package app.product.cards

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.product.cell3.CellLayout
import app.product.cell3.ProductCellBody
import app.product.cell3.ProductListener
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.theme.product.ProductCellOptions

/**
 * The card styles whose modifier (productCellModifier) already holds the theme, the size and the
 * click; they draw the cell body of app.product.cell3 without a click of their own.
 *
 * Lagrange: a list (horizontal) card puts the text beside the image, a grid card below it. A drop
 * store sells at its drop from the product page, so its cards offer no quick add; the configured
 * additional attributes show under the price. The quantity picker (when the options enable it)
 * reports through onQuantityUpdated.
 */
@Composable
fun ProductCellLagrange(
    modifier: Modifier,
    state: ProductState,
    listener: ProductListener,
    orientation: ProductCardOrientation,
    options: ProductCellOptions,
    theme: ProductCellTheme?,
    isDropStore: Boolean,
    additionalAttributes: List<String>,
    onQuantityUpdated: (ProductState, Int) -> Unit,
    onImageSelected: (ProductState, Int) -> Unit,
) = ProductCellBody(
    modifier, options, state, listener, theme, null,
    CellLayout(
        sideBySide = orientation == ProductCardOrientation.HORIZONTAL,
        quickAddAllowed = !isDropStore,
        attributes = additionalAttributes,
        onQuantityUpdated = onQuantityUpdated,
    ),
)

/** Einstein: the title above the image, with the wishlist action and the quantity picker. */
@Composable
fun ProductCellEinstein(
    modifier: Modifier,
    state: ProductState,
    listener: ProductListener,
    options: ProductCellOptions,
    theme: ProductCellTheme?,
    onQuantityUpdated: (ProductState, Int) -> Unit,
    onImageSelected: (ProductState, Int) -> Unit,
    onVariationSelected: (ProductState, Int) -> Unit,
    onSizeChanged: (ProductState, Int) -> Unit,
) = ProductCellBody(
    modifier, options, state, listener, theme, null,
    CellLayout(titleOnTop = true, wishlist = true, onQuantityUpdated = onQuantityUpdated),
)
