/*
 * Loads categories for the given ids and stores them in the UI state's categoryList under the
 * module's uuid.
 */
package app.pdp

import com.dorravex.android.ui.pdp.ModularProductViewModel
import com.dorravex.model.config.ModuleConfig
import kotlinx.coroutines.flow.update

internal class ModuleProductsUpdater(
    private val viewModel: ModularProductViewModel,
    private val productIds: List<String>,
    private val config: ModuleConfig
) {

    suspend fun update() {
        val products = viewModel.categoryRepository.loadCategories(productIds)
        viewModel.uiState.update {
            // Adding the pair replaces any earlier entry with the same uuid.
            it.copy(categoryList = it.categoryList + (config.uuid to products))
        }
    }
}
