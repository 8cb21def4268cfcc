package app.ui.compose3

import androidx.compose.runtime.MutableState

/** A click that flips [state] (the password field's visibility toggle, [kind] 17 and 18 alike). */
class ToggleStateAction(val kind: Int, private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = !state.value
    }
}
