/*
 * Forwards each ProductsUiState it receives into the view model's mutableState, so collecting a
 * flow with this instance drives that view model's state.
 */
package app.orders.productactions

import com.dorravex.presentation.orders.products.DorneNiaViewModel
import kotlinx.coroutines.flow.FlowCollector

class DorneNiaCollector(
    private val viewModel: DorneNiaViewModel,
) : FlowCollector<ProductsUiState> {
    override suspend fun emit(value: ProductsUiState) {
        viewModel.mutableState.emit(value)
    }
}
