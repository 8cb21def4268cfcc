/*
 * Reacts to taps on a quantity picker according to its mode: 0 steps the quantity up by the
 * picker's increment, 1 steps it down by the same amount, and any other mode opens a quantity
 * dialog.
 */
package app.basket4

import android.view.View
import com.dorravex.ui.basket.QuantityPickerView
import app.navigation.QuantityPickerDialog
import extensions.findFragmentActivity

class QuantityStepClickListener(
    private val pickerView: QuantityPickerView,
    private val mode: Int
) : View.OnClickListener{

    override fun onClick(view: View?) {

        when(mode){
            ADD -> pickerView.adjustQuantity(pickerView.increment)
            // For example, an increment of 2 gives an adjustment of -2.
            REMOVE -> pickerView.adjustQuantity(pickerView.increment * -1)
            else ->{
                val activity = pickerView.context.findFragmentActivity()
                // The dialog shows only when the picker's context leads to a FragmentActivity, and
                // otherwise the tap does nothing.
                activity?.supportFragmentManager?.let { fm ->
                    QuantityPickerDialog(
                        ContentFragment(pickerView, 4),
                        allowZero = pickerView.decrementsToZero
                    ).show(fm, null)
                }
            }
        }
    }

    companion object{
        private const val ADD: Int = 0
        private const val REMOVE: Int = 1
    }
}
