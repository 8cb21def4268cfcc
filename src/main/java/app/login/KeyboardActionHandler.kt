/*
 * Keyboard action callback whose fixed index chooses between calling into the handler and clearing
 * its focus through SheetController.
 */
package app.login

import app.focus.SheetController
import n1.e_2
import n1.f_2
import app.ui.compose3.t0_2

class KeyboardActionHandler(
    val handler: e_2,
    val index: Int,
) : (t0_2) -> Unit {
    override fun invoke(scope: t0_2) {
        onKeyboardAction(scope)
    }

    fun onKeyboardAction(scope: t0_2) {
        when (index) {
            // These indexes need the handler to be an f_2, or the cast throws.
            0, 1, 2, 3, 6, 7, 8, 9, 10, 11 -> {
                (handler as f_2).b(6)
            }
            4, 5 -> {
                SheetController.clearFocus(handler)
            }
            else -> {
                SheetController.clearFocus(handler)
            }
        }
    }
}
