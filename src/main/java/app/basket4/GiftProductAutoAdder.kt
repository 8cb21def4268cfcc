/*
 * Publishes the new basket state, then, for an available gift product, adds it once the total
 * reaches the spending limit, or sets its line to quantity 0 once the total drops below that
 * limit.
 */
package app.basket4

import androidx.lifecycle.viewModelScope
import app.di.InfoConfigRepository2
import com.dorravex.ui.basket.BasketViewModel
import java.math.BigDecimal
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal fun BasketViewModel.autoAddGiftProduct(newState: BasketViewState) {
    _basketState.update { newState }
    val giftProduct = (vennConfig as InfoConfigRepository2).getInfoConfig().giftProduct
    if (giftProduct != null && giftProduct.isAvailable == true) {
        // A null spending limit counts as 1000, so a total of exactly 1000 adds the gift.
        if (basketStateFlow.value.basketTotal >= BigDecimal((giftProduct.spendingLimit ?: 1000.0))) {
            if (basketStateFlow.value.items.firstOrNull { it.id == giftProduct.productId } == null) {
                viewModelScope.launch { loadProductForBasket(giftProduct) }
            }
        } else if (basketStateFlow.value.items.firstOrNull { it.id == giftProduct.productId } != null) {
            basketRepository.updateBasketItem(giftProduct.productId ?: "", giftProduct.variationId ?: "", 0, null, null)
        }
    }
}
