/*
 * Changes a quantity by one step up or down when invoked with no arguments. It reports the new
 * value first to the onQuantityUpdated callback, then to the listener. The direction depends only
 * on index. Both index and the Known quantity state are captured at construction, and each call
 * computes the new value from that captured quantity.
 */
package app.product.cell5

import app.product.cell3.ProductListener
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState

/**
 * Implements () -> Unit, so an instance can be passed wherever a no-argument action is expected.
 */
class QuantityChangeAction(
    private val onQuantityUpdated: (ProductState, Int) -> Unit,
    private val state: ProductState,
    private val quantityState: ProductQuantityState.Known,
    private val listener: ProductListener,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        // Even indices from 0 to 16 decrement and every other index increments. With quantity 3,
        // index 4 reports 2, while index 5, 18 or -1 reports 4.
        when (index) {
            // Neither call bounds the result, so quantity 0 at this index reports -1.
            0 -> {
                onQuantityUpdated(state, quantityState.quantity - 1)
                // The listener takes the quantity before the state, the reverse of the order used
                // by onQuantityUpdated.
                listener.onQuantityChanged(quantityState.quantity - 1, state)
            }
            1 -> {
                onQuantityUpdated(state, quantityState.quantity + 1)
                listener.onQuantityChanged(quantityState.quantity + 1, state)
            }
            2 -> {
                onQuantityUpdated(state, quantityState.quantity - 1)
                listener.onQuantityChanged(quantityState.quantity - 1, state)
            }
            4 -> {
                onQuantityUpdated(state, quantityState.quantity - 1)
                listener.onQuantityChanged(quantityState.quantity - 1, state)
            }
            else -> {
                if (index == 6) {
                    onQuantityUpdated(state, quantityState.quantity - 1)
                    listener.onQuantityChanged(quantityState.quantity - 1, state)
                } else if (index == 8) {
                    onQuantityUpdated(state, quantityState.quantity - 1)
                    listener.onQuantityChanged(quantityState.quantity - 1, state)
                } else if (index == 10) {
                    onQuantityUpdated(state, quantityState.quantity - 1)
                    listener.onQuantityChanged(quantityState.quantity - 1, state)
                } else if (index == 11) {
                    onQuantityUpdated(state, quantityState.quantity + 1)
                    listener.onQuantityChanged(quantityState.quantity + 1, state)
                } else if (index == 12) {
                    onQuantityUpdated(state, quantityState.quantity - 1)
                    listener.onQuantityChanged(quantityState.quantity - 1, state)
                } else if (index == 14) {
                    onQuantityUpdated(state, quantityState.quantity - 1)
                    listener.onQuantityChanged(quantityState.quantity - 1, state)
                } else if (index == 16) {
                    onQuantityUpdated(state, quantityState.quantity - 1)
                    listener.onQuantityChanged(quantityState.quantity - 1, state)
                } else {
                    // This branch catches every odd index other than 1 and 11, plus negatives and
                    // values above 16, and each of these increments.
                    onQuantityUpdated(state, quantityState.quantity + 1)
                    listener.onQuantityChanged(quantityState.quantity + 1, state)
                }
            }
        }
    }
}
