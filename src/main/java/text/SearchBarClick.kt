package text

import androidx.compose.runtime.MutableState

/** The store locator's search bar tap (kind 2): it opens the search overlay. */
class SearchBarClick(val kind: Int, private val queryState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        queryState.value = true
    }
}
