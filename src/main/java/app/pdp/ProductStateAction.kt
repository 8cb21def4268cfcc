/*
 * Callable that passes the captured state's productState to dispatchState and does nothing when it
 * is null.
 */
package app.pdp

import com.dorravex.model.shared.product.ProductState

class ProductStateAction(
    private val state: PdpState,
    val dispatchState: (ProductState) -> Unit
) : () -> Unit {

    override fun invoke() {
        state.productState?.let { dispatchState(it) }
    }
}
