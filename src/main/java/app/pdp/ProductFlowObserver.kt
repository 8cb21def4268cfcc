/*
 * Collects the repository's bookmark stream and turns each non-empty emission into product states.
 * These are saved in pdpState's bookmarksList under the module's uuid. collectLatest drops the
 * work of an older emission once a newer one arrives.
 */
package app.pdp

import com.dorravex.model.api.product.Product

import kotlinx.coroutines.flow.flow
import app.rx.observeOnMainThread
import com.dorravex.android.ui.pdp.ModularProductViewModel
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.shared.product.ProductQuantityState
import kotlinx.coroutines.e0_2
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

private suspend fun ProductFlowObserver(
    viewModel: ModularProductViewModel,
    moduleConfig: ModuleConfig?
) {
    e0_2.z0(viewModel.repository.getBookmarks().observeOnMainThread().flow())
        .collectLatest {
            // An empty emission leaves bookmarksList as it is, so the module keeps its last list.
            if (it.isNotEmpty()) {
                viewModel.pdpState.update { state ->
                    // Product states are stored per module, keyed by the module's uuid
                    val uuid = moduleConfig?.uuid!!
                    // Every bookmark becomes a product state built with the flag true and an
                    // Unknown quantity.
                    val productStates = it.map { bookmark ->
                        viewModel.productContext.createProductState(
                            bookmark.product,
                            true,
                            ProductQuantityState.Unknown,
                        )
                    }
                    // Adding a pair to the map replaces any entry with the same uuid, so each
                    // emission overwrites that module's list and does not append to it.
                    state.copy(bookmarksList = state.bookmarksList + (uuid to productStates))
                }
            }
        }
}
