package app.basket4

import com.dorravex.ui.basket.QuantityPickerView

/**
 * The quantity picker dialog's choice handed to [pickerView] (kind 4 of the quantity control's
 * actions): the picked quantity is applied as a step from the shown one, so the picker's range
 * limits hold and its listener hears the new quantity.
 */
class ContentFragment(private val pickerView: QuantityPickerView, private val kind: Int) : (Int) -> Unit {
    override fun invoke(quantity: Int) {
        pickerView.adjustQuantity(quantity - pickerView.currentQuantity)
    }
}
