package search

import androidx.compose.runtime.MutableState
import com.dorravex.android.ui.account.storelocator.StoreLocatorViewModel

/** The store locator's search text change (kind 4): keeps the text and narrows the stores to it. */
class SearchTextChange(
    val kind: Int,
    private val viewModel: StoreLocatorViewModel,
    private val searchText: MutableState<String?>,
) : (String) -> Unit {
    override fun invoke(text: String) {
        searchText.value = text
        viewModel.filterStores(text)
    }
}
