package app.ui.components

import com.dorravex.model.shared.product.ProductState

/** No-op action for ProductState. */
internal object ProductStateNoOpAction : (ProductState) -> Unit {
    /**
     * The state is discarded, so calling this is always a no-op, however often or with whatever
     * state.
     */
    override fun invoke(p1: ProductState) { /* no-op */ }
}
