/*
 * A stateless singleton that accepts any ProductState and returns Unit without acting on it.
 */
package app.loyalty

import com.dorravex.model.shared.product.ProductState

internal object NoopProductStateHandler : (ProductState) -> Unit {
    override fun invoke(p1: ProductState) = Unit
}
