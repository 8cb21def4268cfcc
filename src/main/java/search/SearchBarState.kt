package search

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.TextFieldValue

/** The Shop tab's search bar: the query being typed. */
class SearchBarState(initialQuery: TextFieldValue = TextFieldValue()) {
    var query: TextFieldValue by mutableStateOf(initialQuery)
}
