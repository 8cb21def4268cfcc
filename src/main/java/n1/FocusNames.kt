package n1

import androidx.compose.ui.focus.FocusState

/** The shrunk name of the focus state handed to onFocusChanged (its implementation is internal to Compose). */
typealias o_2 = FocusState

/** FocusState.isFocused. */
fun FocusState.a(): Boolean = isFocused

/** The shrunk name of the focus manager. */
typealias e_2 = androidx.compose.ui.focus.FocusManager
