/*
 * Draws one product cell per index of a paged product collection, as the item content of a lazy
 * list or grid. Each invocation picks the list or grid path from mode and skips the cell when the
 * composer reports nothing relevant changed. Otherwise it passes the product, adjusted options and
 * packed change bits to ProductBadge. An index whose paged item is not yet loaded draws nothing.
 */
package app.productlist

import androidx.compose.runtime.Composer
import androidx.paging.compose.LazyPagingItems

import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.theme.product.ProductCellOptions

import navigation.Typefaces
import app.prefs.ScreenOrigin
import app.product.cell3.ProductListener
import analytics.ProductFeed
import products.ProductBadge
import app.functional.QuadFunction

/**
 * Item content for lazy product collections.
 * Mode 0: grid item, mode 1: list item, mode 2: grid item that keeps the cell options as given.
 */
class ProductItemRenderer(
    val items: LazyPagingItems<ProductState>,
    val options: ProductCellOptions,
    val styles: VennStyles,
    val typefaces: Typefaces,
    val analytics: ProductFeed,
    val orientation: ProductCardOrientation,
    val listener: ProductListener,
    val theme: ProductCellTheme?,
    val screen: ScreenOrigin,
    val onFavoriteClick: (ProductState) -> Unit,
    val onProductClick: (ProductState) -> Unit,
    val onAddClick: (ProductState) -> Unit,
    val onSwatchClick: (ProductState) -> Unit,
    val onQuantityChanged: (Int, ProductState) -> Unit,
    val parentChanged: Int,
    val parentChanged1: Int,
    val mode: Int
) : QuadFunction<Any, Int, Composer, Int, Unit> {

    /**
     * Uses mode 2, so the grid path runs with the cell options unchanged; this constructor takes
     * styles before options, unlike the primary one.
     */
    constructor(
        items: LazyPagingItems<ProductState>,
        styles: VennStyles,
        typefaces: Typefaces,
        analytics: ProductFeed,
        orientation: ProductCardOrientation,
        listener: ProductListener,
        options: ProductCellOptions,
        theme: ProductCellTheme?,
        screen: ScreenOrigin,
        onFavoriteClick: (ProductState) -> Unit,
        onProductClick: (ProductState) -> Unit,
        onAddClick: (ProductState) -> Unit,
        onSwatchClick: (ProductState) -> Unit,
        onQuantityChanged: (Int, ProductState) -> Unit,
        parentChanged: Int,
        parentChanged1: Int
    ) : this(
        items, options, styles, typefaces, analytics, orientation, listener, theme, screen,
        onFavoriteClick, onProductClick, onAddClick, onSwatchClick, onQuantityChanged,
        parentChanged, parentChanged1, 2
    )

    /**
     * Only mode 1 takes the list path; every other value, including 0 and 2, goes to renderItem,
     * and the first argument is ignored.
     */
    override fun invoke(p1: Any, index: Int, p3: Composer, p4: Int) {
        if (mode == 1) {
            renderListItem(index, p3, p4)
        } else {
            renderItem(index, p3, p4)
        }
    }

    private fun renderItem(i: Int, composer: Composer, p2: Int) {
        var flags = p2
        // Record whether the index changed, then skip when nothing relevant changed
        if ((flags and 0x70) == 0) {
            flags = flags or (if (composer.changed(i)) 32 else 16)
        }
        if ((flags and 0x2d1) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Reading items[i] also tells the paging library which index is being accessed; the result
        // is null while that item is a placeholder, and then nothing is emitted.
        val product = items[i]
        if(product != null)
        run {
            // Only index 0 is marked firstInRow, whatever the layout; in mode 0 the edit selection
            // is cleared from the options, while mode 2 passes them as given.
            val modifiedProduct = product.copy(firstInRow = i == 0)
            val modfiedOptions = if (mode == 0) options.copy(isEditPlpSelected = false) else options
            // In the packed change arguments, the index bits move up by three into the 0x380 slot
            // (32 becomes 256), chosen parentChanged and parentChanged1 fields are moved into
            // place, and a fixed set of bits is always added.
            ProductBadge(
                null,
                styles,
                i,
                typefaces,
                analytics,
                orientation,
                listener,
                modifiedProduct,
                modfiedOptions,
                theme,
                screen,
                false,
                onFavoriteClick,
                onProductClick,
                onAddClick,
                onSwatchClick,
                onQuantityChanged,
                composer,
                ((flags shl 3) and 0x380) or ((parentChanged shr 18) and 0x70) or 0x49209000 or
                    (parentChanged and 0x70000),
                ((parentChanged1 shr 3) and 0xe) or (parentChanged1 and 0x380) or (parentChanged1 and 0x1c00) or
                    (parentChanged1 and 0xe000) or (parentChanged1 and 0x70000) or (parentChanged1 and 0x380000),
                2049
            )
        }
    }

    private fun renderListItem(i: Int, composer: Composer, p2: Int) {
        var flags = p2
        // Record whether the index changed, then skip when nothing relevant changed
        if ((flags and 0x70) == 0) {
            flags = flags or (if (composer.changed(i)) 32 else 16)
        }
        if ((flags and 0x2d1) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val product = items[i]
        if (product != null) {
            val modifiedProduct = product.copy(firstInRow = i == 0)
            // The list path clears the edit selection whatever the mode.
            val modfiedOptions = options.copy(isEditPlpSelected = false)
            // The list path reads parentChanged1 three bits higher than the grid path, and
            // parentChanged from 21 and 3 bits up rather than 18 and 0; for parentChanged1 = 0x40
            // the lowest field is 8 in the grid path but 0 here.
            val shiftedChanged = parentChanged1 shr 3
            ProductBadge(
                null,
                styles,
                i,
                typefaces,
                analytics,
                orientation,
                listener,
                modifiedProduct,
                modfiedOptions,
                theme,
                screen,
                false,
                onFavoriteClick,
                onProductClick,
                onAddClick,
                onSwatchClick,
                onQuantityChanged,
                composer,
                ((flags shl 3) and 0x380) or ((parentChanged shr 21) and 0x70) or 0x49209000 or
                    ((parentChanged shr 3) and 0x70000),
                ((parentChanged1 shr 6) and 0xe) or (shiftedChanged and 0x380) or (shiftedChanged and 0x1c00) or
                    (shiftedChanged and 0xe000) or (shiftedChanged and 0x70000) or (shiftedChanged and 0x380000),
                2049
            )
        }
    }
}
