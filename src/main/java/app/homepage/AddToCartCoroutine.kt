/*
 * Adds the product selected in the current homepage state to the basket. The quantity comes from
 * the state or from the constructor, depending on the theme config.
 */
package app.homepage

import com.dorravex.android.ui.home.HomeViewModel

// Coroutine: add to cart
class AddToCartCoroutine(
    private val viewModel: HomeViewModel,
    private val quantity: Int?,
    private val note: String?
) {
    operator fun invoke() {
        val stateFlow = viewModel.homepageStateFlow
        val currentState = stateFlow.value
        // Only the three section states carry a selected product; any other state gives null, and
        // nothing is added.
        val selectedProductState = when (currentState) {
            is PrimarySectionState -> (stateFlow.value as PrimarySectionState).selectedProductState
            is SecondarySectionState -> (stateFlow.value as SecondarySectionState).selectedProductState
            is MultiSectionState -> (stateFlow.value as MultiSectionState).selectedProductState
            else -> null
        }
        if (selectedProductState != null) {
            val config = viewModel.vennConfig
            // When a sticky quantity picker is configured, the quantity held in the state wins;
            // otherwise the given quantity is used, or 1 when it is null.
            var qty = if (config.theme2.productPageTheme?.stickyCta?.quantityPicker != null) selectedProductState.quantity else (quantity ?: 1)
            // A null note becomes an empty string before it is passed to the basket.
            var itemNote = note ?: ""
            (viewModel.basketRepository as app.basket7.BasketRepository).addToBasket(
                selectedProductState.product!!,
                itemNote,
                qty,
                selectedProductState.note,
                null
            )
        }
    }
}
