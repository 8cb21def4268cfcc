package app.productlist

import app.analytics.CurrencyFormatter
import app.collections.ItemSource
import app.compose.ComposableLambdas
import app.navigation.Tag2
import app.fragments.OrdersHeaderItem
import app.product.cell3.ProductListener
import app.ui.grid.ComposeColumnHelper
import app.story.ComposableSlotLambda
import app.animation.ViewBuilderLambda
import app.prefs.ScreenOrigin
import com.dorravex.model.api.product.Product
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.plp.CustomColumnSizeButtonTheme
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.theme.product.ProductCellOptions

/**
 * Fills a lazy grid scope when invoked. A leading item comes first, followed by paged items from
 * itemSource and then plain items from products, either of which may be absent. Each item is
 * registered through ComposeColumnHelper with a ComposableLambdas instance wrapping a content
 * object. These content objects carry the shared theme, formatting and callback values. The
 * constructor values are only forwarded, and both Int flags are passed on unchanged.
 */
class ProductGridContent(
    private val itemSource: ItemSource?,
    private val products: List<ProductState>?,
    private val columnCount: Int,
    private val onQuantitySelected: (Int, ProductState) -> Unit,
    private val changedFlags: Int,
    private val columnSizeButtonTheme: CustomColumnSizeButtonTheme?,
    private val styles: VennStyles,
    private val typefaces: Tag2,
    private val currencyFormatter: CurrencyFormatter,
    private val orientation: ProductCardOrientation,
    private val productListener: ProductListener,
    private val cellOptions: ProductCellOptions,
    private val cellTheme: ProductCellTheme,
    private val screenOrigin: ScreenOrigin,
    private val onColumnCountChanged: (Int) -> Unit,
    private val onProductIdClick: (String) -> Unit,
    private val onProductClick: (Product) -> Unit,
    private val onVariationClick: (String) -> Unit,
    private val onNoteChanged: (ProductState, String?) -> Unit,
    private val changedFlags1: Int,
) : Function1<k0.z_2, Unit> {
    override fun invoke(scope: k0.z_2) {
        // Always added first, so it precedes every product item. It is built from columnCount and
        // wraps onQuantitySelected with changedFlags.
        ComposeColumnHelper.addItem(
            scope,
            ViewBuilderLambda(columnCount, 6),
            ComposableLambdas.lambdaInstance(-278937713, ComposableSlotLambda(onQuantitySelected, changedFlags, 3), true),
            5,
        )
        // A null itemSource adds nothing here. Otherwise one item is added per source.count entry,
        // followed by a trailing OrdersHeaderItem item placed after all paged products.
        itemSource?.let { source ->
            val totalCount = source.count
            val itemContent = ProductColumnItemContent(
                source, columnSizeButtonTheme, styles, typefaces, currencyFormatter, orientation, productListener,
                cellOptions, cellTheme, screenOrigin, onColumnCountChanged, onProductIdClick, onProductClick,
                onVariationClick, onNoteChanged, changedFlags1, changedFlags, 1
            )
            ComposeColumnHelper.addItems(scope, totalCount, ComposableLambdas.lambdaInstance(-712694899, itemContent, true))
            ComposeColumnHelper.addItem(
                scope,
                ViewBuilderLambda(columnCount, 7),
                ComposableLambdas.lambdaInstance(-177423404, OrdersHeaderItem(source, 5), true),
                5,
            )
        }
        // This block does not depend on itemSource. When both are non-null, list items come after
        // the paged block and its trailing item. Unlike the paged content, this content gets no
        // column size button theme.
        products?.let { items ->
            val totalCount = items.size
            val itemContent = ProductItemContent(
                items, styles, typefaces, currencyFormatter, orientation, productListener, cellOptions, cellTheme,
                screenOrigin, onColumnCountChanged, onProductIdClick, onProductClick, onVariationClick,
                onNoteChanged, changedFlags1, changedFlags, 2
            )
            ComposeColumnHelper.addItems(scope, totalCount, ComposableLambdas.lambdaInstance(-472137816, itemContent, true))
        }
    }
}
