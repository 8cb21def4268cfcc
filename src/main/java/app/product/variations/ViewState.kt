/*
 * Immutable snapshot of the selector's product, chosen variation, nearest store, stock status and
 * pending error event. Any field may be null.
 */
package app.product.variations

import androidx.appcompat.app.OneShotEvent
import com.dorravex.model.config.StoreStockLocation
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState

data class ViewState(
    val productState: ProductState?,
    val selectedVariation: ProductVariationState?,
    val closestStore: StoreStockLocation?,
    val storeAvailability: StockStatus?,
    val error: OneShotEvent?
)
