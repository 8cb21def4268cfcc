/*
 * Each call to emit sends one ToProduct event, carrying the held product's id, into the view
 * model's mutableEvents.
 */
package app.orders.productactions

import com.dorravex.model.shared.product.ProductState
import com.dorravex.presentation.orders.products.DorneNiaViewModel

class ProductIdEmitter(
    private val viewModel: DorneNiaViewModel,
    private val product: ProductState,
) {
    suspend fun emit() {
        viewModel.mutableEvents.emit(
            ToProduct(productId = product.id),
        )
    }
}
