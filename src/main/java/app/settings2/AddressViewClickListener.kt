/*
 * Handles clicks on an AddressView, choosing the action by index: 0 clears the address field, and
 * any other value opens a dialog listing seven emirate names read from string resources. The
 * chosen name is written back by a DialogSelectListener of kind 0, which gets the same array and
 * view.
 */
package app.settings2

import android.app.Dialog
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.dorravex.android.ui.account.AddressView
import com.dorravex.kaiia.R
import timber.log.Timber

class AddressViewClickListener(
    val addressView: AddressView,
    val index: Int
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> {
                addressView.binding.addressField.setValue(null)
            }

            else -> {
                Timber.e("Showing emirate picker")
                val builder = AlertDialog.Builder(addressView.context)
                builder.setTitle(R.string.emirate)
                // The dialog reports a position in this array, so DialogSelectListener must
                // receive this same array for that position to map to the name the user tapped.
                val emirates = arrayOf(
                    addressView.context.getString(R.string.abu_dhabi),
                    addressView.context.getString(R.string.dubai),
                    addressView.context.getString(R.string.sharjah),
                    addressView.context.getString(R.string.ajman),
                    addressView.context.getString(R.string.ras_al_khaimah),
                    addressView.context.getString(R.string.fujairah),
                    addressView.context.getString(R.string.umm_al_quwain)
                )
                builder.setItems(emirates, DialogSelectListener(0, emirates, addressView))
                val dialog: Dialog = builder.create()
                dialog.show()
            }
        }
    }
}
