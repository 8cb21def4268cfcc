package app.ui.callbacks

import androidx.fragment.app.DialogFragment

/**
 * A sheet's closing action, handed to its content: [kind] 14 is the outfit product sheet's, called
 * once its product was added to the basket; it dismisses the sheet.
 */
class FragmentCallback(private val fragment: DialogFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.dismiss()
    }
}
