/*
 * Click callback for one variation button that either reports the product as out of stock or
 * forwards the clicked state to onSelect.
 */
package app.config.switchmap

import com.dorravex.model.config.AndroidAttributesConfig
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState

class OutOfStockClickHandler(
    private val variations: List<ProductVariationState>,
    private val index: Int,
    private val attributesConfig: AndroidAttributesConfig,
    private val onOutOfStock: (ProductState) -> Unit,
    private val product: ProductState?,
    private val onSelect: (ProductVariationState) -> Unit
) : (ProductVariationState) -> Unit {
    override fun invoke(state: ProductVariationState) {
        // Stock is read from the variation at the captured index, not from the state argument
        // passed to invoke.
        if (!variations[index].isInStock && !attributesConfig.allowSelectingOutOfStock) {
            onOutOfStock(product!!)
        } else {
            onSelect(state)
        }
    }
}
