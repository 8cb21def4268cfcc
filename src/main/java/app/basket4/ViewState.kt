/*
 * Holds the immutable basket screen state, whose defaults describe a basket that is loading and
 * empty, with a zero total and an idle payment.
 */
package app.basket4

import app.basket.ProductBasketItem
import com.dorravex.model.shared.product.ProductState
import java.math.BigDecimal

/**
 * CheckoutResultConsumer reads basketTotal from here when it starts the price retry.
 */
data class ViewState(
    val isLoading: Boolean = true,
    val basketTotal: BigDecimal = BigDecimal(0),
    val items: List<ProductBasketItem> = emptyList(),
    val upsellProducts: List<ProductState> = emptyList(),
    val isGooglePayEnabled: Boolean = false,
    val paymentState: BasketProcessingState = BasketProcessingState.IDLE,
    val discountCodeState: BasketValidity = BasketValidity.DEFAULT,
    val messages: List<String> = emptyList(),
    val checkboxState: Boolean = false,
    val giftWasAdded: androidx.appcompat.app.OneShotEvent? = null,
    val totalEarnedPoints: Int? = null
)
