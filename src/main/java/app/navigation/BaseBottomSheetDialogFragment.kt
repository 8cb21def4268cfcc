/*
 * Base bottom sheet fragment that applies BottomSheetDialogStyle and builds a BottomSheetDialog
 * whose show listener adjusts the sheet. Subclasses use two flags to decide whether the sheet
 * opens expanded, with no collapsed or hidden state, and whether it can be dragged.
 */
package app.navigation

import android.app.Dialog
import android.os.Bundle
import com.dorravex.kaiia.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import timber.log.Timber

abstract class BaseBottomSheetDialogFragment :
    BottomSheetDialogFragment() {

    abstract fun isSkipCollapsed(): Boolean

    abstract fun isExpandedOnOpen(): Boolean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.e("${this::class.java.canonicalName} onCreate")
        // setStyle must run here, before onCreateDialog reads theme.
        setStyle(DEFAULT_STYLE, R.style.BottomSheetDialogStyle)
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)

        dialog.setOnShowListener(BottomSheetShowListener(dialog, this))
        // These behavior settings are applied before the dialog is shown. The show listener later
        // sets draggability from isSkipCollapsed, independently of this flag.
        if (isExpandedOnOpen()) {
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            dialog.behavior.isHideable = false
            dialog.behavior.skipCollapsed = true
        }

        return dialog
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
