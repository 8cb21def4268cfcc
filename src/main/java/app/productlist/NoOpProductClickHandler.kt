package app.productlist

import com.dorravex.model.shared.product.ProductState

/**
 * Accepts a product and does nothing, for callers that require a handler.
 */
object NoOpProductClickHandler : Function1<ProductState, Unit> {
    override fun invoke(product: ProductState) {
    }
}
