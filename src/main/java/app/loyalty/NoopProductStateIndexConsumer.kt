/*
 * A singleton two-argument callback that ignores both the ProductState and the int passed to it.
 */
package app.loyalty

import com.dorravex.model.shared.product.ProductState

internal object NoopProductStateIndexConsumer : (ProductState, Int) -> Unit {
    override fun invoke(p1: ProductState, p2: Int) = Unit
}
