package app.product.callbacks

import com.dorravex.model.shared.product.ProductState

/**
 * Maps a ProductState to its hash code
 */
object ProductStateHashFunction : (ProductState) -> Int {
    override fun invoke(productState: ProductState): Int {
        // Different states may share a hash, so the result is not a unique key.
        return productState.hashCode()
    }
}
