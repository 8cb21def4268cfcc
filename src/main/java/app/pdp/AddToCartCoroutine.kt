/*
 * Reads the view model state once at the start, so later state changes do not affect this call;
 * the basket result then goes out as a basket-updated UI event.
 */
package app.pdp

import app.basket2.AddToBasketResult as BasketUpdated
import com.dorravex.android.ui.pdp.ModularProductViewModel
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles
import kotlin.jvm.internal.p_2

/**
 * Adds the current product to the basket with the resolved variant and quantity.
 */
suspend fun addToCartCoroutine(
    viewModel: ModularProductViewModel,
    quantity: Int?,
    variantId: String?,
    itemIds: List<com.dorravex.model.api.BundleProductCheckoutItem>?,
){
    val state = viewModel.stateFlow.value
    // Without product state nothing is added and no event is emitted.
    val productState = state.productState ?: return

    val theme = viewModel.vennConfig.theme
    val stickyTheme = theme.productPageTheme
    val quantityPickerConfig = stickyTheme?.stickyCta?.quantityPicker
    val selectedVariation = state.selectedVariation

    // With a sticky quantity picker configured, the page's own quantity wins; otherwise the
    // selected variation's quantity, then the argument, then 1, so no picker, no variation and a
    // null argument give 1.
    val finalQuantity = if (quantityPickerConfig != null) productState.quantity else selectedVariation?.selectedQuantity ?: quantity ?: 1
    // An explicit variantId wins over the selected variation; with neither, an empty string is
    // sent.
    val finalVariantId = variantId ?: selectedVariation?.id ?: ""

    val result = p_2.U0(
        viewModel.basketRepository,
        productState.product!!,
        finalVariantId,
        finalQuantity,
        productState.note,
        selectedVariation?.selectedSellingPlan?.id,
        itemIds,
    )
    // The bookmark toggle runs only for this wishlist style, after the basket call returns and
    // before the event is emitted.
    if (viewModel.vennConfig.infoConfig.screenConfigurations[ScreenConfigurations.Wishlist] == VennStyles.Einstein) {
        viewModel.wishlistRepository.toggleBookmark(productState.id, finalVariantId)
    }
    viewModel._uiEvents.emit(BasketUpdated(result))
}
