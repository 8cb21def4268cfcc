package app.basket4

import com.dorravex.model.shared.product.ProductState
import java.math.BigDecimal

/**
 * The basket screen's state as the view model publishes it: the lines as product states, the
 * upsell cards, the total and the checkout flags. The defaults describe a basket still loading.
 */
data class BasketViewState(
    val isLoading: Boolean = true,
    val basketTotal: BigDecimal = BigDecimal(0),
    val items: List<ProductState> = emptyList(),
    val upsellItems: List<ProductState> = emptyList(),
    val isGooglePayAvailable: Boolean = false,
    val paymentState: BasketProcessingState = BasketProcessingState.IDLE,
    val validity: BasketValidity = BasketValidity.DEFAULT,
    val messages: List<String> = emptyList(),
    val checkBoxUnavailable: Boolean = false,
    val checkboxState: Boolean = false,
    val totalEarnedPoints: Int? = null,
    /** The one-shot notice that a complimentary tote was added to the basket. */
    val toteAddedEvent: androidx.appcompat.app.OneShotEvent? = null,
)
