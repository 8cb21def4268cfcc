/*
 * When the bottom sheet dialog is shown, finds its design_bottom_sheet container, makes its
 * background transparent, and lets it be dragged only if the fragment's isSkipCollapsed returns
 * true.
 */
package app.navigation

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dorravex.kaiia.R

internal class BottomSheetShowListener(
    private val dialog: DialogInterface,
    private val baseBottomSheetDialogFragment: BaseBottomSheetDialogFragment
) : DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface) {
        // Uses the held dialog rather than the onShow argument. This line throws if the view is
        // missing or is not a FrameLayout.
        val bottomSheet = (dialog as BottomSheetDialog).findViewById<View>(
            R.id.design_bottom_sheet
        ) as FrameLayout
        bottomSheet.setBackgroundResource(
            android.R.color.transparent
        )
        val behavior = BottomSheetBehavior.from(bottomSheet)
        // Dragging is enabled exactly when isSkipCollapsed is true.
        behavior.isDraggable = baseBottomSheetDialogFragment.isSkipCollapsed()
    }
}
