/*
 * Callback whose resetSelection flag, fixed at construction, chooses between calling l2 on the
 * router and goBack through AppNavigator.
 */
package app.productlist

import app.navigation.Router
import kotlin.jvm.internal.l2
import app.ui4.AppNavigator

class ActionDispatcher(
    private val resetSelection: Boolean,
    private val navigator: Router
) : () -> Unit {
    override fun invoke() {
        if (resetSelection) {
            navigator.l2()
        } else {
            (navigator as AppNavigator).goBack()
        }
    }
}
