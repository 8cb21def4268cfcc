package app.productlist

import androidx.core.os.bundleOf

/**
 * Builds the product list screen for a category tab. This is the plain companion function of
 * app.orders.productactions.AppActions (an R8 merge of library roles that stays out of the build),
 * with its body as it stands there: the options travel as the PLP_OPTIONS argument.
 */
object ProductListFragments {
    @JvmStatic
    fun newPlpFragment(options: ProductListFragmentOptions): ProductListFragment {
        val fragment = ProductListFragment()

        fragment.arguments = bundleOf(
            Pair("PLP_OPTIONS", options)
        )

        return fragment
    }
}
