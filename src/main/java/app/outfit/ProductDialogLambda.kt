/*
 * Renders a button whose action toggles a shared Boolean state, with kind 0 choosing one action
 * code and content and any other kind choosing the other pair.
 */
package app.outfit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.basket6.BasketDefaults
import app.ui.compose3.ToggleStateAction

class ProductDialogLambda(private val state: MutableState<Boolean>, changed: Int, private val kind: Int) {

    @Composable
    fun renderContent() {
        // Keyed only on state, so the action is rebuilt when a different state object is passed,
        // not when kind changes.
        val action = remember(state) { 
            if (kind == 0) ToggleStateAction(12, state) else ToggleStateAction(14, state)
        }
        if (kind == 0) {
            kotlinx.coroutines.e0_2.f(action, content = Interceptor2.buttonContent)
        } else {
            kotlinx.coroutines.e0_2.f(action, content = BasketDefaults.buttonContent)
        }
    }
}
