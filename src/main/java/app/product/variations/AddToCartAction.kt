/*
 * Builds a basket item from the selector's current state and passes it to the callback, but only
 * once product state exists. Where the quantity comes from depends on the theme. If a sticky-CTA
 * quantity picker is configured, the product-level quantity wins. Otherwise the selected
 * variation's quantity is used, falling back to 1.
 */
package app.product.variations

import app.basket.BasketResult as BasketItem
import app.di.InfoConfigRepository2 as InfoConfigRepository
import com.dorravex.android.feature.variationSelector.VariationSelectorViewModel
import kotlin.jvm.internal.p_2

class AddToCartAction(
    private val viewModel: VariationSelectorViewModel,
    private val variationId: String?,
    private val onAddToCart: (BasketItem) -> Unit,
) {
    fun addToCart() {
        val state = viewModel.stateFlow.value
        // When productState is null nothing happens, so the callback never fires before a product
        // has loaded.
        state.productState?.let { productState ->

            val productPageTheme =
                (viewModel.vennConfig as InfoConfigRepository).theme.productPageTheme
            val quantityPickerTheme = productPageTheme?.stickyCta?.quantityPicker

            var quantity = if (quantityPickerTheme != null) {
                productState.quantity
            } else
                state.selectedVariation?.selectedQuantity ?: 1

            onAddToCart(
                p_2.U0(
                    viewModel.basketRepository,
                    productState.product!!,
                    variationId ?: state.selectedVariation?.id ?: "",
                    quantity,
                    productState.note,
                    state.selectedVariation?.selectedSellingPlan?.id,
                    null,
                    false,
                    96,
                )
            )
        }
    }
}
