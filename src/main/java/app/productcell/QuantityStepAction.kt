/*
 * Steps a known cart quantity by one when invoked. Variants 0 and 1 report the quantity minus one
 * to the listener, and every other variant reports the quantity plus one.
 */
package app.productcell

import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState
import app.product.cell3.ProductListener

internal class QuantityStepAction(
    private val controller: ProductListener,
    private val state: ProductState,
    private val quantityState: ProductQuantityState.Known,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            // The new value comes from the quantity captured at construction, so a quantity of 3
            // always gives 2 here. No clamping is done, so 0 gives -1.
            0, 1 -> controller.onQuantityChanged(quantityState.quantity - 1, state)
            else -> controller.onQuantityChanged(quantityState.quantity + 1, state)
        }
    }
}
