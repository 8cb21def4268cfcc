package composables

import android.view.ViewGroup
import app.di.InfoConfigRepository2
import app.navigation.DimensionUtils
import app.product.cell3.ProductCellFactory
import app.productlist.BasketProductActions
import app.products.list.ProductAdapterV2
import com.dorravex.android.ui.module.widget.VCategoryRow
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.theme.product.ProductCellOptions

/**
 * Builds a category product row's cell adapter (the product list manager's v2 provider): grid
 * (vertical) cells of the configured grid cell style, with the theme's cell options. A smaller
 * row gives its cells the row's height as their width (square cells); otherwise cells wrap.
 */
class ProductRowCallback(
    private val isSmallerSize: Boolean,
    private val listener: VCategoryRow,
) : (ProductCellFactory, BasketProductActions) -> ProductAdapterV2 {
    override fun invoke(factory: ProductCellFactory, actions: BasketProductActions): ProductAdapterV2 {
        val vennConfig = listener.vennConfig
        val orientation = ProductCardOrientation.VERTICAL
        val style = VennStyles.getStyle((vennConfig as InfoConfigRepository2).getInfoConfig(), ScreenConfigurations.ProductGridCell)
        val width = if (isSmallerSize) DimensionUtils.dpToPx(VCategoryRow.ROW_HEIGHT_PX.value.toInt()) else ViewGroup.LayoutParams.WRAP_CONTENT
        val params = ViewGroup.MarginLayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        val options = ProductCellFactory.resolveCellTheme(vennConfig, orientation, style)?.options ?: ProductCellOptions()
        return ProductAdapterV2(factory, orientation, actions, style, params, options)
    }
}
