/*
 * Fills a LazyListScope with one item per variation, and the method chosen decides which row
 * renderer is used. Both methods build a new VariationItemContent from the same constructor state
 * and pass no keys. Both give a content-type function that maps every index to null.
 */
package app.product.variations

import androidx.compose.foundation.lazy.LazyListScope
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.theme.plp.VariationSelectorTrayTheme

internal class VariationListBuilder(
    private val variations: List<ProductVariationState>,
    private val onSelect: (ProductVariationState) -> Unit,
    private val theme: VariationSelectorTrayTheme?,
    private val selectedState: ProductVariationState?
) {
    /**
     * Each row is drawn by renderItem, which shows the pre-order text and strikes through
     * out-of-stock rows.
     */
    fun buildLazyList(scope: LazyListScope) {
        val itemContent = VariationItemContent(variations, onSelect, theme, selectedState)
        // With a null key, Compose keys the items by position, so reordering variations moves
        // per-row state to the wrong variation.
        scope.items(
            count = variations.size,
            key = null,
            contentType = VariationItemMapper({ null }, variations)
        ) { index ->
            itemContent.renderItem(this, index)
        }
    }

    /**
     * Each row is drawn by renderSelectorItem, which shows the display name and greys out stock
     * that is unavailable.
     */
    fun buildSelectorList(scope: LazyListScope) {
        val itemContent = VariationItemContent(variations, onSelect, theme, selectedState)
        scope.items(
            count = variations.size,
            key = null,
            contentType = VariationItemMapper({ null }, variations)
        ) { index ->
            itemContent.renderSelectorItem(this, index)
        }
    }
}
