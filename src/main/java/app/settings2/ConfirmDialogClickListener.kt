/*
 * Handles a confirm button by actionId. 0 calls updateCurrencySelection, 1 calls
 * updateLanguageSelection, and any other value calls updateCountrySelection. Every branch then
 * dismisses the dialog.
 */
package app.settings2

import android.content.DialogInterface

class ConfirmDialogClickListener(private val fragment: SettingsFragment, private val actionId: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (actionId) {
            0 -> {
                fragment.updateCurrencySelection()
                dialog.dismiss()
            }
            1 -> {
                fragment.updateLanguageSelection()
                dialog.dismiss()
            }
            else -> {
                fragment.updateCountrySelection()
                dialog.dismiss()
            }
        }
    }
}
