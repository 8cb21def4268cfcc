/*
 * Renders one item of a lazy row of variation buttons, looking the variation up by the index the
 * lazy list supplies. It derives the selection, stock and pre-order flags for that variation and
 * hands clicks to an OutOfStockClickHandler bound to the same index.
 */
package app.config.switchmap

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.dorravex.model.config.AndroidAttributesConfig
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.vlayout.VSingleVariationSelector
import app.product.ui.renderVariationButton

class VariationItemsContent(
    private val itemWidth: Dp,
    private val selector: VSingleVariationSelector?,
    private val variations: List<ProductVariationState>,
    private val selectedState: ProductVariationState?,
    private val attributesConfig: AndroidAttributesConfig,
    private val onOutOfStock: (ProductState) -> Unit,
    private val product: ProductState?,
    private val onSelect: (ProductVariationState) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val itemModifier = Modifier.width(itemWidth).wrapContentHeight()
        // The index ranges over 0 until variations.size, because VariationRowContent registers
        // exactly that many items.
        val variation = variations[index]
        // Selection is decided by equality with selectedState, so a null selectedState marks no
        // button as selected.
        val isSelected = variation == selectedState
        // A variation blocks the button only when the config forbids selecting out-of-stock
        // variations; when allowSelectingOutOfStock is true this is always false.
        val outOfStock = !variations[index].isInStock && !attributesConfig.allowSelectingOutOfStock
        // A variation without a pre-order date is never shown as pre-order; otherwise
        // isPreOrderActive decides.
        val preOrderAvailable = variations[index].preOrderDate?.let { isPreOrderActive(it) } ?: false
        renderVariationButton(
            modifier = itemModifier,
            selector = selector,
            state = variation,
            selected = isSelected,
            outOfStock = outOfStock,
            preOrderAvailable = preOrderAvailable,
            onSelect = OutOfStockClickHandler(
                variations = variations,
                index = index,
                attributesConfig = attributesConfig,
                onOutOfStock = onOutOfStock,
                product = product,
                onSelect = onSelect
            ),
            composer = currentComposer,
            changedFlags = 576
        )
    }
}
