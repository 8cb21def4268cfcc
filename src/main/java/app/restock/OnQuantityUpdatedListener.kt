package app.restock

import com.dorravex.android.feature.restock.RestockViewModel
import com.dorravex.android.ui.pdp.moduleConfigs
import com.dorravex.model.api.product.Product
import kotlinx.coroutines.flow.update

/**
 * The restock sheet's product collector: each loaded product becomes the sheet's product state, and
 * the store's product page modules the variation choices the sheet draws. A failed load leaves the
 * state as it is.
 */
internal class OnQuantityUpdatedListener(private val viewModel: RestockViewModel) {

    operator fun invoke(result: Result<Product>) {
        val product = result.getOrNull() ?: return
        val productState = viewModel.productStateMapper.createProductState(product, inWishList = false)
        viewModel.state.update {
            it.copy(productState = productState, restockVariations = viewModel.vennConfig.moduleConfigs())
        }
    }
}
