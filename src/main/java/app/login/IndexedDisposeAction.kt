/*
 * Runs the stored action, then clears focus from the given requester through SheetController;
 * whatever the index, the action always runs before focus is cleared.
 */
package app.login

import app.focus.SheetController
import n1.e_2

class IndexedDisposeAction(
    val action: Function0<Unit>,
    val focusRequester: e_2,
    val index: Int,
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0, 1, 2, 3, 4, 5, 6, 7 -> {
                action.invoke()
                SheetController.clearFocus(focusRequester)
            }
            else -> {
                action.invoke()
                SheetController.clearFocus(focusRequester)
            }
        }
    }
}
