/*
 * Shows a titled horizontal row of product cards, each a classic Android view hosted in Compose.
 * The app config comes from the title-style composition local and supplies the cell style and the
 * product-list cell options. The cell factory creates each card once per item and stores the cell
 * in its view's tag. The update step then reads the cell back from the tag and binds it to its
 * product and the listener.
 */
package app.ui.products

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.product.cell3.ProductCardView
import app.product.cell3.ProductCellFactory
import app.product.cell3.ProductListener
import app.product2.AppConfig
import app.theme.style.TitleStyleHolder
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.plp.DorneNiaSectionTheme
import com.dorravex.model.theme.product.ProductCardOrientation
import components.ThemedText

/**
 * A titled row of product cards (the buy-again screen's sections): each card is the configured
 * product-list cell from [productCardProvider], bound to its product and to [listener].
 */
@Composable
fun ProductsSection(
    modifier: Modifier,
    title: String,
    products: List<ProductState>,
    theme: DorneNiaSectionTheme?,
    productCardProvider: ProductCellFactory,
    listener: ProductListener,
) {
    // The title-style local must provide an AppConfig here; the cast throws otherwise.
    val config = TitleStyleHolder.titleStyle.current as AppConfig
    // Hypatia is used when the config sets no style for product list cells.
    val style = config.getInfoConfig().screenConfigurations[ScreenConfigurations.ProductListCell] ?: VennStyles.Hypatia
    val options = config.getInfoConfig().productCellOptionsConfiguration.plp
    Column(modifier) {
        ThemedText(title, theme?.title, modifier = Modifier.padding(16.dp))
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Keying by product id keeps each card view attached to its product when the list
            // changes. Ids must be unique, since LazyRow rejects duplicate keys.
            items(products, key = { it.id }) { product ->
                AndroidView(
                    factory = { context ->
                        val cell = productCardProvider.createCell(context, ProductCardOrientation.VERTICAL, style, options)
                        cell.view.apply { tag = cell }
                    },
                    modifier = Modifier.width(180.dp),
                    update = { view: View -> (view.tag as ProductCardView).bind(product, listener) },
                )
            }
        }
    }
}
