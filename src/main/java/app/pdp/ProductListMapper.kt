package app.pdp

import com.dorravex.android.ui.pdp.ModularProductViewModel
import com.dorravex.model.api.product.Product
import com.dorravex.model.shared.product.ProductState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each emitted favourites map to the states of [products] and passes them on to [collector].
 */
class ProductListMapper(
    private val collector: FlowCollector<List<ProductState>>,
    private val products: List<Product>,
    private val viewModel: ModularProductViewModel,
    private val stateIndex: Int
) : FlowCollector<HashMap<String, Any>> {

    /**
     * A product counts as a favourite when the emitted map holds a non-null value under its id.
     * The states keep the order of products.
     */
    override suspend fun emit(value: HashMap<String, Any>) {
        val states = products.map { product ->
            viewModel.productStateMapper.createProductState(product, value[product.id] != null)
        }
        collector.emit(states)
    }
}
