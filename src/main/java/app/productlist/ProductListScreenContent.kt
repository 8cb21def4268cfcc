/*
 * Stores a full set of ProductRenderer arguments so the render can be rerun later through a plain
 * function value. Nothing is computed here. invoke passes each field straight through in
 * declaration order and inserts the given RecomposeContext ahead of the three flag words. The
 * callbacks are typed with star projections, so this class checks none of their argument types,
 * and ProductRenderer receives them exactly as stored.
 */
package app.productlist

import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.plp.CustomColumnSizeButtonTheme
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.theme.product.ProductCellOptions
import app.product.cell3.ProductListener
import composition.RecomposeContext
import analytics.ProductFeed
import format.CurrencyFormatter
import grid.ProductBadgeComposables
import image.ProductImageLoader
import modifier.ViewModifier
import app.prefs.ScreenOrigin

/**
 * Calls [ProductBadgeComposables.ProductRenderer] again with the arguments it was first called with.
 */
class ProductListScreenContent(
    val modifier: ViewModifier,
    val columns: Int,
    val imageLoader: ProductImageLoader,
    val products: List<*>,
    val productListener: ProductListener,
    val itemOrientation: ProductCardOrientation,
    val productFeed: ProductFeed,
    val vennStyles: VennStyles,
    val currencyFormatter: CurrencyFormatter,
    val productListComponentTheme: ProductCellTheme?,
    val productListComponentOptions: ProductCellOptions?,
    val productCellTracker: ScreenOrigin,
    val columnSizeButtonTheme: CustomColumnSizeButtonTheme?,
    val onProductClick: Function1<*, *>,
    val onVariantSelect: Function1<*, *>,
    val onAddToBasket: Function1<*, *>,
    val onLinkClick: Function1<*, *>,
    val onBasketClick: Function2<*, *, *>,
    val hasFilters: Boolean,
    val onFilterChange: Function2<*, *, *>,
    val changedFlags: Int,
    val changedFlags1: Int,
    val defaultFlags: Int
) : (RecomposeContext, Int) -> Unit {

    /**
     * The composer handed in at call time is the one the rerun uses, since no composer is stored
     * at construction.
     */
    override fun invoke(composer: RecomposeContext, changed: Int) {
        // Only changedFlags is altered, by forcing its lowest bit on: 4 becomes 5, and 5 stays 5.
        // changedFlags1 and defaultFlags pass through unchanged.
        ProductBadgeComposables.ProductRenderer(
            modifier,
            columns,
            imageLoader,
            products,
            productListener,
            itemOrientation,
            productFeed,
            vennStyles,
            currencyFormatter,
            productListComponentTheme,
            productListComponentOptions,
            productCellTracker,
            columnSizeButtonTheme,
            onProductClick,
            onVariantSelect,
            onAddToBasket,
            onLinkClick,
            onBasketClick,
            hasFilters,
            onFilterChange,
            composer,
            changedFlags or 1,
            changedFlags1,
            defaultFlags
        )
    }
}
