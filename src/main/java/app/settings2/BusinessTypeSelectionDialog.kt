package app.settings2

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.dorravex.kaiia.R

/**
 * Lists the store's business types (config businessTypes); the chosen one is written into the
 * business details screen's business type field.
 */
class BusinessTypeSelectionDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val details = parentFragmentManager.fragments.filterIsInstance<BusinessDetailsFragment>().first()
        val names = details.vennConfig.getInfoConfig().businessTypes.orEmpty().map { it.businessType }.toTypedArray()
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.business_type)
            .setItems(names) { _, which -> details.binding.businessTypeEditText.setText(names[which]) }
            .create()
    }

    companion object {
        const val TAG = "BusinessTypeSelectionDialog"
    }
}
