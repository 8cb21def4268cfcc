/*
 * Builds the contents of a lazy row of variation buttons. Given the row's LazyListScope, it
 * registers one item per variation and renders each through VariationItemsContent with the shared
 * width, selector, selection and callbacks.
 */
package app.config.switchmap

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.Dp
import com.dorravex.model.config.AndroidAttributesConfig
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.vlayout.VSingleVariationSelector

class VariationRowContent(
    private val variations: List<ProductVariationState>,
    private val itemWidth: Dp,
    private val selector: VSingleVariationSelector?,
    private val selectedState: ProductVariationState?,
    private val attributesConfig: AndroidAttributesConfig,
    private val onOutOfStock: (ProductState) -> Unit,
    private val product: ProductState?,
    private val onSelect: (ProductVariationState) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // An empty variation list registers no items, so the row stays blank; the item count also
        // fixes the index range that VariationItemsContent reads.
        scope.items(
            count = variations.size,
            itemContent = VariationItemsContent(
                itemWidth = itemWidth,
                selector = selector,
                variations = variations,
                selectedState = selectedState,
                attributesConfig = attributesConfig,
                onOutOfStock = onOutOfStock,
                product = product,
                onSelect = onSelect
            )
        )
    }
}
