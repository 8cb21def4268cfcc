/*
 * Renders the variation tray body from state the caller holds and sends every tap back through the
 * callbacks, keeping no state of its own. A null product draws nothing. Otherwise a column shows
 * the underlined name and a horizontal row of variation buttons. A store line with its stock
 * follows only when both a store and a stock status are given, with a directions link added when
 * the store has both coordinates.
 */
package app.product.variations

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.product2.VennConfig
import com.dorravex.kaiia.R
import com.dorravex.model.config.StoreStockLocation
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.theme.plp.AnimatedCtaButton
import com.dorravex.model.theme.plp.VariationSelectorTrayTheme

/**
 * The variation selector tray's content: the product's name (a link to its details), one button
 * per variation that adds that variation to the basket (a sold-out one is disabled, the selected
 * one outlined), and the closest store's stock of the selected variation. The animated
 * call-to-action steps of the tray's state ([trayState]) are not animated here.
 */
@Composable
fun ProductCartSection(
    trayState: List<AnimatedCtaButton>?,
    product: ProductState?,
    bopisStore: StoreStockLocation?,
    stockStatus: StockStatus?,
    theme: VariationSelectorTrayTheme?,
    vennConfig: VennConfig,
    selectedVariation: ProductVariationState?,
    productVariations: List<ProductVariationState>,
    showProductDetails: () -> Unit,
    onCallRequest: () -> Unit,
    onAddToBasketClick: (ProductVariationState) -> Unit,
    onStoreClick: () -> Unit,
    onNavigateClick: (String, String) -> Unit,
) {
    // The early return emits no layout at all, so the tray stays empty rather than showing
    // placeholders until a product arrives.
    if (product == null) return
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(product.productName, Modifier.clickable(onClick = showProductDetails), textDecoration = TextDecoration.Underline)
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            items(productVariations) { variation ->
                val selected = variation.id == selectedVariation?.id
                OutlinedButton(
                    onClick = { onAddToBasketClick(variation) },
                    enabled = variation.isInStock,
                    border = BorderStroke(if (selected) 2.dp else 1.dp, if (selected) Color.Black else Color.LightGray),
                ) { Text(variation.name) }
            }
        }
        if (bopisStore != null && stockStatus != null) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Falls back to the location id when the store has no name.
                Text(bopisStore.name ?: bopisStore.locationId, Modifier.clickable(onClick = onStoreClick))
                // Turns the enum name into a label; for example, LOW_STOCK becomes "low stock".
                Text(stockStatus.name.lowercase().replace('_', ' '))
                // The coordinates are copied to locals so that the null check below smart-casts
                // them for the click lambda.
                val latitude = bopisStore.latitude
                val longitude = bopisStore.longitude
                if (latitude != null && longitude != null) {
                    // Coordinates are passed on as their decimal strings; for example, 51.5
                    // becomes "51.5".
                    Text(stringResource(R.string.directions), Modifier.clickable { onNavigateClick(latitude.toString(), longitude.toString()) })
                }
            }
        }
    }
}
