package app.product.variations

import android.os.Bundle
import app.navigation.BaseBottomSheetDialogFragment

/**
 * A screen shown as a bottom-sheet tray (the variation selector): it opens expanded and is shown
 * with show(fragmentManager, tag). Back dismisses it while [allowsBackNavigation] says so.
 */
abstract class TrayFragment : BaseBottomSheetDialogFragment() {
    /** A tray has no home (up) button of its own. */
    open fun isHomeEnabled(): Boolean = false

    open fun allowsBackNavigation(): Boolean = true

    override fun isSkipCollapsed(): Boolean = true

    override fun isExpandedOnOpen(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = allowsBackNavigation()
    }
}
