/*
 * Applies a tapped dialog position according to kind: kind 0 writes the chosen emirate into an
 * AddressView, kind 1 writes the chosen business type into the registration fragment, and any
 * other kind forwards to CountryCodeDialog. Because data and owner are untyped and cast for each
 * kind, callers must pair each kind with matching types, or the casts throw ClassCastException.
 */
package app.settings2

import android.content.DialogInterface
import app.util.collections.ArrayElements
import com.google.android.material.textfield.TextInputEditText
import com.dorravex.android.ui.account.AddressView
import com.dordavel.channel.plugin.android.view.dialog.CountryCodeDialog

class DialogSelectListener(val kind: Int, val data: Any, val owner: Any) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (this.kind) {
            0 -> {
                val emirates = this.data as Array<String>
                val view = this.owner as AddressView
                // which is the position in the array passed to setItems. ArrayElements.elementAt
                // looks up that element.
                val selected = ArrayElements.elementAt(which, emirates) as String?
                view.binding.emirateEditText.setText(selected)
            }

            1 -> {
                val businessTypeNames = this.data as Array<String>
                val fragment = this.owner as BusinessRegistrationFragment
                val selected = ArrayElements.elementAt(which, businessTypeNames) as String?
                (fragment.binding.businessTypeEditText as TextInputEditText).setText(selected)
            }

            else -> {
                // For these kinds the roles are swapped: data must be the listener and owner must
                // be the list.
                CountryCodeDialog.a(
                    this.data as CountryCodeDialog.OnCountryCodeSelectListener,
                    this.owner as List<*>,
                    dialog,
                    which
                )
            }
        }
    }
}
