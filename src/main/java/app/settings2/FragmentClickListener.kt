/*
 * Click handler for the settings screen. actionId 0 pops the parent back stack, and any other
 * value opens CurrencyPickerDialog through the router.
 */
package app.settings2

import android.view.View
import presentation.currency.CurrencyPickerDialog

class FragmentClickListener(private val fragment: SettingsFragment, private val actionId: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                fragment.parentFragmentManager.popBackStack()
            }
            else -> {
                fragment.router.replaceScreen(CurrencyPickerDialog(), null)
            }
        }
    }
}
