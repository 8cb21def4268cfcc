package app.settings2

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.dorravex.android.ui.login.LocationPickerActivity
import com.dorravex.kaiia.R

/**
 * Asks for the branch location: confirming opens the map location picker, whose picked
 * coordinates reach the business details screen through [LocationPickedService].
 */
class BranchLocationSelectionDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.business_details)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                startActivity(Intent(requireContext(), LocationPickerActivity::class.java))
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()

    companion object {
        const val TAG = "BranchLocationSelectionDialog"
    }
}
