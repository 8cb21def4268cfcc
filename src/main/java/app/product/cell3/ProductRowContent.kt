/*
 * Supplies the body of a lazy list. When invoked with a LazyListScope, it adds one entry per
 * element of items and renders each entry as a ProductCardListItem. All display settings are
 * captured at construction and shared by every entry, so only the index differs between them.
 */
package app.product.cell3

import androidx.compose.foundation.lazy.LazyListScope
import com.dorravex.model.config.CellSizeOverride
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.theme.product.ProductCellConfig
import com.dorravex.model.theme.product.ProductCellOptions
import app.prefs.ScreenOrigin

class ProductRowContent(
    val cellWidth: Float,
    val sizeOverride: CellSizeOverride,
    val styles: VennStyles,
    val orientation: ProductCardOrientation,
    val config: ProductCellConfig,
    val options: ProductCellOptions,
    val badge: ScreenOrigin?,
    val onItemClick: ProductListener?,
    val cell: ProductCellFactory,
    val items: List<Any>,
    val showBadge: Boolean
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // items.size is read when the scope is invoked, and an empty list adds no entries. Each
        // entry receives the whole list plus its index rather than the element itself; for three
        // items, indexes 0, 1 and 2 are passed.
        scope.items(count = items.size) { index ->
            ProductCardListItem(
                index = index,
                cellWidth = cellWidth,
                sizeOverride = sizeOverride,
                styles = styles,
                orientation = orientation,
                config = config,
                options = options,
                badge = badge,
                onItemClick = onItemClick,
                cell = cell,
                items = items,
                showBadge = showBadge
            )
        }
    }
}
