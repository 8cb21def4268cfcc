/*
 * Turns one of three view actions into a single-argument function, where the kind fixed at
 * construction decides what the argument does. It can update tier points, apply a discount code
 * inside the view model's scope, or set the quantity picker.
 */
package app.basket4

import androidx.lifecycle.viewModelScope
import com.dorravex.model.config.TierPointMultipliers
import com.dorravex.ui.basket.BasketViewModel
import com.dorravex.ui.basket.QuantityPickerView
import kotlinx.coroutines.launch

private class BasketFunctionAdapter(private val receiver: Any, private val kind: Int) : Function1<Any?, Unit> {
    override operator fun invoke(p1: Any?) {
        // Kinds 0 and 2 act alike, and so do 1 and 3. Any other kind needs a Number, so 2.7 sets
        // quantity 2, and a wrong argument type fails the cast.
        when (kind) {
            0 -> invoke(receiver as BasketViewModel, p1 as TierPointMultipliers)
            1 -> invoke(receiver as BasketViewModel, p1 as String)
            2 -> invoke(receiver as BasketViewModel, p1 as TierPointMultipliers)
            3 -> invoke(receiver as BasketViewModel, p1 as String)
            else -> invoke(receiver as QuantityPickerView, (p1 as Number).toInt())
        }
    }

    operator fun invoke(viewModel: BasketViewModel, multipliers: TierPointMultipliers) {
        viewModel.updateTierPoints(multipliers)
    }

    operator fun invoke(view: QuantityPickerView, amount: Int) {
        view.setQuantity(amount)
    }

    operator fun invoke(viewModel: BasketViewModel, code: String) {
        viewModel.viewModelScope.launch {
            viewModel.applyDiscountCode(code)
        }
    }
}
