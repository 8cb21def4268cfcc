package app.pdp.callbacks

import androidx.compose.runtime.State
import app.outfit.ProductFragment
import app.pdp.PdpState
import com.dorravex.model.shared.product.ProductVariationState

/**
 * The outfit product sheet's variation choice ([kind] 13, drawn from the page's [state]): the chosen
 * variation becomes the selection of the sheet's product page view model.
 */
class ProductSelectionCallback(
    private val kind: Int,
    private val fragment: ProductFragment,
    private val state: State<PdpState>,
) : (ProductVariationState) -> Unit {
    override fun invoke(variation: ProductVariationState) {
        fragment.productViewModel.selectVariation(variation)
    }
}
