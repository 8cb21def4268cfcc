/*
 * Wraps a basket fragment action as a no-argument function whose kind picks the result. Kind 0
 * builds a listener, kinds 1 to 5 run an action and yield Unit, and any other kind returns the
 * host activity.
 */
package app.basket4

import app.dornenia.ProductActionListener
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private class FragmentActionFunction(
    private val fragment: BasketFragment,
    private val kind: Int
) : Function0<Any?> {
    override operator fun invoke(): Any? {
        return when (kind) {
            0 -> ProductActionListener(fragment, 2)
            1 -> runAction()
            2 -> runAction()
            3 -> runAction()
            4 -> runAction()
            5 -> runAction()
            else -> fragment.requireActivity()
        }
    }

    fun runAction() {
        when (kind) {
            // A null onRetry makes this a no-op.
            1 -> fragment.onRetry?.invoke()
            // Kinds 2 and 4 both start loadBasket in the view model's scope and do not wait for
            // it.
            2 -> fragment.viewModel.viewModelScope.launch { fragment.viewModel.loadBasket() }
            // Only resolves the view model
            3 -> fragment.viewModel
            4 -> fragment.viewModel.viewModelScope.launch { fragment.viewModel.loadBasket() }
            else -> fragment.viewModel
        }
    }
}
