/*
 * Adapts shop view model handlers to a one-argument callback chosen by index. Index 0 expects a
 * Category and launches category handling in viewModelScope. Any other index expects a
 * TextFieldValue and runs smart search on Dispatchers.IO.
 */
package app.discover.state

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.dorravex.model.api.Category
import com.dorravex.ui.discover.ShopViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ShopViewModelReference(private val viewModel: ShopViewModel, private val index: Int) : (Any?) -> Unit {
    private var searchJob: Job? = null
    override fun invoke(p1: Any?) {
        when (index) {
            0 -> {
                val category = p1 as Category
                viewModel.viewModelScope.launch {
                    viewModel.handleCategorySelection(category)
                }
            }
            else -> {
                val query = p1 as TextFieldValue
                // Cancelling the previous job means only the latest query keeps running.
                searchJob?.cancel()
                searchJob = viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.handleSmartSearch(query)
                }
            }
        }
    }
}
