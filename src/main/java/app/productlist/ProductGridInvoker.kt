package app.productlist

import androidx.compose.ui.Modifier
import app.analytics.CurrencyFormatter
import app.collections.ItemSource
import app.navigation.Tag2
import app.paging.PageType
import app.product.cell3.ProductListener
import app.product.grid.ProductBadgeComposables
import app.prefs.ScreenOrigin
import com.dorravex.model.api.product.Product
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.plp.CustomColumnSizeButtonTheme
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.theme.product.ProductCellOptions

/**
 * Calls ProductBadgeComposables.ProductGrid again with the arguments captured at construction and
 * the composer supplied at call time. The arguments are passed by position, and several share a
 * type: two Modifier modifiers, several Int masks and several function types. Reordering the fields
 * or the call compiles but passes values to the wrong parameters.
 */
class ProductGridInvoker(
    private val enabled: Boolean,
    private val modifier: Modifier,
    private val screenOrigin: ScreenOrigin,
    private val itemSource: ItemSource?,
    private val products: List<ProductState>?,
    private val typefaces: Tag2,
    private val orientation: ProductCardOrientation,
    private val pageType: PageType,
    private val productListener: ProductListener,
    private val styles: VennStyles,
    private val currencyFormatter: CurrencyFormatter,
    private val columnSizeButtonTheme: CustomColumnSizeButtonTheme?,
    private val cellOptions: ProductCellOptions,
    private val secondaryEnabled: Boolean,
    private val itemModifier: Modifier,
    private val onColumnCountChanged: (Int) -> Unit,
    private val onProductIdClick: (String) -> Unit,
    private val onProductClick: (Product) -> Unit,
    private val onVariationClick: (String) -> Unit,
    private val onQuantitySelected: (Int, ProductState) -> Unit,
    private val onNoteChanged: (ProductState, String?) -> Unit,
    private val changed: Int,
    private val changed1: Int,
    private val changed2: Int,
    private val defaults: Int,
) : Function2<y0.j_2, Int, Unit> {
    override fun invoke(composer: y0.j_2, changedFlags: Int) {
        // In Compose the lowest bit of the first changed mask marks the call as forced. The invoke
        // changedFlags argument is not forwarded.
        ProductBadgeComposables.ProductGrid(enabled, modifier, screenOrigin, itemSource, products, typefaces, orientation, pageType, productListener, styles, currencyFormatter, columnSizeButtonTheme, cellOptions, secondaryEnabled, itemModifier, onColumnCountChanged, onProductIdClick, onProductClick, onVariationClick, onQuantitySelected, onNoteChanged, composer, changed or 1, changed1, changed2, defaults)
    }
}
