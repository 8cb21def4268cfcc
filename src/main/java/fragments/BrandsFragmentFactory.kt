package fragments

import androidx.core.os.bundleOf
import app.brands2.BrandsFragment
import app.navigation.ToolbarStyle

/** Builds the brand list page of one brand tab. */
object BrandsFragmentFactory {
    /** The brands of the tab at [tabIndex], with its toolbar in [style]. */
    @JvmStatic
    fun newInstance(tabIndex: Int, style: ToolbarStyle): BrandsFragment = BrandsFragment().apply {
        arguments = bundleOf("BUNDLE_TAB_INDEX" to tabIndex, "BUNDLE_FRAGMENT_STYLE" to style.name)
    }
}
