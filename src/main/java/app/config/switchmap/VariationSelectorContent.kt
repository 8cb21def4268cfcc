/*
 * Wraps a single variation button render as a (Composer, Int) lambda whose state, selection, stock
 * and pre-order flags and click handler are fixed at construction.
 */
package app.config.switchmap

import androidx.compose.runtime.Composer
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.vlayout.VSingleVariationSelector
import androidx.compose.ui.Modifier
import app.product.ui.renderVariationButton

class VariationSelectorContent(
    private val modifier: Modifier,
    private val selector: VSingleVariationSelector?,
    private val state: ProductVariationState,
    private val selected: Boolean,
    private val outOfStock: Boolean,
    private val preOrderAvailable: Boolean,
    private val onSelect: (ProductVariationState) -> Unit,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Flags come from the constructor with their lowest bit set; the changed value passed to
        // invoke is not forwarded.
        renderVariationButton(
            modifier = modifier,
            selector = selector,
            state = state,
            selected = selected,
            outOfStock = outOfStock,
            preOrderAvailable = preOrderAvailable,
            onSelect = onSelect,
            composer = composer,
            changedFlags = changedFlags or 1
        )
    }
}
