/*
 * Immutable restock screen state; restockVariations defaults to an empty list but may also be
 * null, and error defaults to none.
 */
package app.restock

import androidx.appcompat.app.OneShotEvent
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState

data class ViewState(
    val productState: ProductState? = null,
    val restockVariations: List<ModuleConfig>? = emptyList(),
    val selectedVariation: ProductVariationState? = null,
    val error: OneShotEvent? = null
)
