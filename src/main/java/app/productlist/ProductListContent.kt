/*
 * Fills a lazy grid or a lazy column with product cells from two optional sources. One is a paged
 * ProductListArgs, drawn cell by cell through ProductItemRenderer and closed by ProductListFooter.
 * The other is a fixed ProductState list, drawn through ProductColumnItemContent. Both builders
 * pass the same styling objects and the four per-product callbacks unchanged to every cell, and
 * add items without keys, so the lazy layout identifies them by position.
 */
package app.productlist

import analytics.AnalyticsTracker
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import basket.BasketState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.theme.product.ProductCellOptions
import currency.CurrencyFormatter
import image.ImageProvider
import productsource.ProductListArgs

/**
 * Content of a horizontal product grid.
 *
 * Adds the paged [items] followed by a footer item, then the fixed [products] list.
 * Either source is skipped when null.
 */
internal fun LazyGridScope.ProductListContent(
    items: ProductListArgs?,
    products: List<ProductState>?,
    modifier: Modifier,

    styles: VennStyles,
    actions: BasketState,
    analytics: CurrencyFormatter,
    orientation: ProductCardOrientation,
    pricing: ImageProvider,
    cellOptions: ProductCellOptions,
    theme: ProductCellTheme,
    cellBinder: AnalyticsTracker,

    onItemClick: (ProductState) -> Unit,
    onItemLongClick: (ProductState) -> Unit,
    onItemBind: (ProductState) -> Unit,
    onItemLoad: (ProductState) -> Unit,
    itemContent: @Composable () -> Unit,
) {
    // When both sources are given, the paged cells and then the footer come before the fixed list.
    // With itemCount 3 and two products, the grid holds 3 + 1 + 2 = 6 items.
    if (items != null) {
        // The count is read while the scope is built. Each cell gets the whole items object plus
        // its index, and ProductItemRenderer looks up the product at idx.
        items(items.itemCount) { idx ->
            ProductItemRenderer(
                items = items,
                idx = idx,
                containerOptions = cellOptions,
                colors = styles,
                actions = actions,
                analytics = analytics,
                orientation = orientation,
                pricing = pricing,
                containerTheme = theme,
                cellBinder = cellBinder,
                onItemClick = onItemClick,
                onItemLongClick = onItemLongClick,
                onItemBind = onItemBind,
                onItemLoad = onItemLoad,
                itemContent = itemContent,
            )
        }

        // The footer is added even when itemCount is 0, so a non-null paged source always adds at
        // least one item.
        item {
            ProductListFooter(items = items)
        }
    }

    if (products != null) {
        // Only the grid passes the caller's modifier to these cells; an empty products list adds
        // nothing.
        items(products.size) { idx ->
            ProductColumnItemContent(
                products = products,
                i = idx,
                modifier = modifier,
                colors = styles,
                actions = actions,
                analytics = analytics,
                orientation = orientation,
                pricing = pricing,
                options = cellOptions,
                theme = theme,
                cellBinder = cellBinder,
                onItemClick = onItemClick,
                onItemLongClick = onItemLongClick,
                onItemBind = onItemBind,
                onItemLoad = onItemLoad,
                itemContent = itemContent,
            )
        }
    }
}

/**
 * Content of a vertical product list.
 *
 * Starts with the [header] item, then adds the paged [items] followed by a footer item,
 * then the fixed [products] list. Either source is skipped when null.
 */
internal fun LazyListScope.ProductColumnContent(
    items: ProductListArgs?,
    products: List<ProductState>?,
    header: @Composable () -> Unit,

    styles: VennStyles,
    actions: BasketState,
    analytics: CurrencyFormatter,
    orientation: ProductCardOrientation,
    pricing: ImageProvider,
    cellOptions: ProductCellOptions,
    theme: ProductCellTheme,
    cellBinder: AnalyticsTracker,

    onItemClick: (ProductState) -> Unit,
    onItemLongClick: (ProductState) -> Unit,
    onItemBind: (ProductState) -> Unit,
    onItemLoad: (ProductState) -> Unit,
    itemContent: @Composable () -> Unit,
) {
    // The header is added whatever the sources hold, so with both sources null the column still
    // has this one item.
    item {
        header()
    }

    if (items != null) {
        items(items.itemCount) { idx ->
            ProductItemRenderer(
                items = items,
                idx = idx,
                containerOptions = cellOptions,
                colors = styles,
                actions = actions,
                analytics = analytics,
                orientation = orientation,
                pricing = pricing,
                containerTheme = theme,
                cellBinder = cellBinder,
                onItemClick = onItemClick,
                onItemLongClick = onItemLongClick,
                onItemBind = onItemBind,
                onItemLoad = onItemLoad,
                itemContent = itemContent,
            )
        }

        // As in the grid, the footer follows the paged cells. With itemCount 3 and two products,
        // the column holds 1 + 3 + 1 + 2 = 7 items.
        item {
            ProductListFooter(items = items)
        }
    }

    if (products != null) {
        // No modifier is passed here, so ProductColumnItemContent uses its own default for that
        // parameter.
        items(products.size) { idx ->
            ProductColumnItemContent(
                products = products,
                i = idx,
                colors = styles,
                actions = actions,
                analytics = analytics,
                orientation = orientation,
                pricing = pricing,
                options = cellOptions,
                theme = theme,
                cellBinder = cellBinder,
                onItemClick = onItemClick,
                onItemLongClick = onItemLongClick,
                onItemBind = onItemBind,
                onItemLoad = onItemLoad,
                itemContent = itemContent,
            )
        }
    }
}
