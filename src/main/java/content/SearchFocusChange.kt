package content

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

/** The store locator's search field focus (kind 5): focusing the field opens the search overlay. */
class SearchFocusChange(val kind: Int, private val queryState: MutableState<Boolean>) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        if (focusState.isFocused) queryState.value = true
    }
}
