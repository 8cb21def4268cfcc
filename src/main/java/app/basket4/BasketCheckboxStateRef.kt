package app.basket4

import com.dorravex.ui.basket.BasketViewModel

/**
 * Exposes toggleExpanded as a no-argument callback.
 */
class BasketCheckboxStateRef(
    private val viewModel: BasketViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.toggleExpanded()
    }
}
