/*
 * Wraps a product state and a callback as a no-argument action; mode decides whether a null state
 * still reaches the callback.
 */
package app.ui.components

import com.dorravex.model.shared.product.ProductState

class StateCallbackInvoker private constructor(
    private val mode: Int,
    private val state: ProductState?,
    private val callback: (ProductState?) -> Unit
) : () -> Unit {

    constructor(state: ProductState?, callback: (ProductState?) -> Unit) : this(0, state, callback)

    constructor(callback: (ProductState?) -> Unit, state: ProductState?, mode: Int) : this(mode, state, callback)

    override fun invoke() {
        if (mode == 0) {
            // the first form only calls back when there is a state
            if (state != null) {
                callback(state)
            }
        } else {
            // Any nonzero mode calls back unconditionally, passing null through when state is
            // null.
            callback(state)
        }
    }
}
