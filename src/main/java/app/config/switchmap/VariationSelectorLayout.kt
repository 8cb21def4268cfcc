/*
 * Lays out a product's variation buttons at a given item width, choosing between a wrapping grid
 * and a horizontally scrolling lazy row. The grid is built inline with one button per variation,
 * while the row delegates item creation to VariationRowContent. Both paths mark the button equal
 * to selectedState as selected and flag variations as out of stock when the config forbids
 * selecting them. Clicks go either to onOutOfStock with the product or to onSelect.
 */
package app.config.switchmap

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dorravex.model.config.AndroidAttributesConfig
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.vlayout.VSingleVariationSelector
import com.dorravex.model.vlayout.VSingleVariationSelectorType
import app.product.ui.renderVariationButton

class VariationSelectorLayout(
    private val selector: VSingleVariationSelector?,
    private val disableGrid: Boolean,
    private val variations: List<ProductVariationState>,
    private val selectedState: ProductVariationState?,
    private val attributesConfig: AndroidAttributesConfig,
    private val onOutOfStock: (ProductState) -> Unit,
    private val product: ProductState?,
    private val onSelect: (ProductVariationState) -> Unit
) : @Composable (Dp) -> Unit {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun invoke(itemWidth: Dp) {
        // The grid is used only when a selector exists, its type is GRID and disableGrid is false;
        // a null selector always lands in the row.
        if (selector?.type == VSingleVariationSelectorType.GRID && !disableGrid) {
            // Grid spacing is cellSpacing or 0: a cellSpacing of 12 gives 12dp side padding plus
            // 12dp gaps between columns and between wrapped lines.
            val spacing = (selector?.cellSpacing ?: 0).dp
            val gridModifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacing)
            FlowRow(
                modifier = gridModifier,
                horizontalArrangement = Arrangement.spacedBy(spacing),
                verticalArrangement = Arrangement.spacedBy(spacing)
            ) {
                variations.forEach { variation ->
                    val isSelected = variation == selectedState
                    val outOfStock = !variation.isInStock && !attributesConfig.allowSelectingOutOfStock
                    val preOrderAvailable = variation.preOrderDate?.let { isPreOrderActive(it) } ?: false
                    renderVariationButton(
                        modifier = Modifier.width(itemWidth).wrapContentHeight(),
                        selector = selector,
                        state = variation,
                        selected = isSelected,
                        outOfStock = outOfStock,
                        preOrderAvailable = preOrderAvailable,
                        onSelect = { state ->
                            if (!state.isInStock && !attributesConfig.allowSelectingOutOfStock) {
                                // Here the stock check reads the clicked state rather than an
                                // indexed variation, and the product must be non-null whenever
                                // this branch runs.
                                onOutOfStock(product!!)
                            } else {
                                onSelect(state)
                            }
                        },
                        composer = currentComposer,
                        changedFlags = 576
                    )
                }
            }
        } else {
            // Row spacing falls back from cellSpacing to padding to 5: cellSpacing null with
            // padding 8 gives 8dp, and both null give 5dp, used for the side padding and the gaps
            // alike.
            val spacing = selector?.cellSpacing ?: selector?.padding ?: 5
            val rowModifier = Modifier.padding(horizontal = spacing.dp)
            LazyRow(
                modifier = rowModifier,
                horizontalArrangement = Arrangement.spacedBy(spacing.dp)
            ) {
                // Applies the row builder directly to the LazyRow's LazyListScope receiver, which
                // registers one item per variation.
                VariationRowContent(
                    variations = variations,
                    itemWidth = itemWidth,
                    selector = selector,
                    selectedState = selectedState,
                    attributesConfig = attributesConfig,
                    onOutOfStock = onOutOfStock,
                    product = product,
                    onSelect = onSelect
                ).invoke(this)
            }
        }
    }
}
