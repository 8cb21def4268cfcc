package app.ui4

import account2.AccountFragment
import androidx.core.os.bundleOf
import app.settings2.ToolbarMode

/**
 * The account screen under a toolbar of the given style (the body of AppHelpers'
 * newAccountFragment; AppHelpers itself stays out of the build).
 */
object AccountFragments {
    @JvmStatic
    fun createToolbarFragment(toolbarStyle: ToolbarMode): AccountFragment {
        val fragment = AccountFragment()
        fragment.arguments = bundleOf(
            "toolbar_style" to toolbarStyle,
            "should_hide_navigation_bar" to false,
        )
        return fragment
    }
}
