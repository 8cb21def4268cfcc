package screen

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import com.dorravex.android.ui.account.storelocator.StoreLocatorViewModel

/** The store locator's keyboard search action (kind 23): the keyboard closes on the stores the text names. */
class ObserveCallbacks(
    private val focusManager: FocusManager,
    private val viewModel: StoreLocatorViewModel,
    private val searchText: MutableState<String?>,
    val kind: Int,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        focusManager.clearFocus()
        viewModel.filterStores(searchText.value ?: "")
    }
}
