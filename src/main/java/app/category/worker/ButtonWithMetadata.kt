/*
 * Holds one variation button together with the data it was built from: either a variation config,
 * or an option value.
 */
package app.category.worker

import com.dorravex.model.api.product.ProductVariationConfig
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.ui.basket.ProductVariationButton

data class ButtonWithMetadata(

  val button: ProductVariationButton,
  val variation: ProductVariationConfig? = null,
  val optionValue: String? = null,
  val productVariation: ProductVariationState? = null,
)
