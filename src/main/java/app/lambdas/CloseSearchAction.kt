package app.lambdas

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

/**
 * The tap on the store locator's search overlay (role 22 of the left-out R8 merge
 * app.notify.dispatch.ActionLambda): the keyboard closes and the overlay hides.
 */
class CloseSearchAction(
    private val focusManager: FocusManager,
    private val queryState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus()
        queryState.value = false
    }
}
