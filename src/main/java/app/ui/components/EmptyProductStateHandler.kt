/*
 * Accepts a ProductState and does nothing with it, so invoking it has no effect.
 */
package app.ui.components

import com.dorravex.model.shared.product.ProductState

object EmptyProductStateHandler {

    operator fun invoke(productState: ProductState){}
}
