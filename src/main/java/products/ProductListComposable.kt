/*
 * Renders one page-driven grid of products. While the first page loads and nothing is loaded yet,
 * only a centred spinner shows. After that, a fixed-column lazy grid asks the paging items for
 * each index as it comes into view. Each cell sends a tap to the product listener and its "+"
 * button to onAddToBasket.
 */
package products

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems

import analytics.ProductFeed
import app.navigation.Typefaces
import app.prefs.ScreenOrigin
import app.product.cell3.ProductListener
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.plp.CustomColumnSizeButtonTheme
import com.dorravex.model.theme.product.ProductCardOrientation

/**
 * The product grid of a list screen: one cell per loaded product (brand, name, price, the extra
 * pill, add to basket), in the chosen column count, or two columns for vertical cards and one
 * for horizontal ones. A click on a cell goes to the product listener.
 */
@Composable
fun ProductListComposable(
    loading: Boolean,
    screenOrigin: ScreenOrigin,
    products: LazyPagingItems<ProductState>,
    productStaticContents: Map<String, String>?,
    typefaces: Typefaces,
    layoutDirective: ProductCardOrientation,
    productListener: ProductListener,
    styles: VennStyles,
    analyticsSender: ProductFeed,
    columnSize: CustomColumnSizeButtonTheme?,
    onFavourite: (ProductState) -> Unit,
    onAddToBasket: (ProductState) -> Unit,
    onQuickBuy: (ProductState) -> Unit,
    onRemove: (ProductState) -> Unit,
    onQuantityChanged: (Int, ProductState) -> Unit,
    extraPillContent: @Composable (Int, ProductState, Boolean) -> Unit,
) {
    // The spinner replaces the grid only while nothing is loaded. Once any item is present, a
    // later load (loading true) keeps the grid on screen.
    if (loading && products.itemCount == 0) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        return
    }
    // An explicit column size always wins. Without one, VERTICAL cards get 2 columns and any other
    // orientation gets 1, so a null columnSize with HORIZONTAL cards gives a single column.
    val columns = columnSize?.columns ?: if (layoutDirective == ProductCardOrientation.VERTICAL) 2 else 1
    LazyVerticalGrid(columns = GridCells.Fixed(columns), modifier = Modifier.fillMaxSize()) {
        items(products.itemCount) { index ->
            val product = products[index] ?: return@items
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(8.dp)
                    .clickable { productListener.onProductClicked(product) }
            ) {
                Text(product.brandName)
                Text(product.productName)
                // The static-content line appears only when the map has an entry under the
                // product's id. A null map shows no line.
                productStaticContents?.get(product.id)?.let { Text(it) }
                extraPillContent(index, product, product.isOutOfStock)
                // Out-of-stock products get no add-to-basket button. Their stock flag is still
                // passed to the extra pill above.
                if (!product.isOutOfStock) {
                    TextButton(onClick = { onAddToBasket(product) }) { Text("+") }
                }
            }
        }
    }
}
