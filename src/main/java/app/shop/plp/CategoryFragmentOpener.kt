/*
 * Puts a category screen into the PLP fragment container once that container view is handed over.
 * In full-screen mode it builds a product-list fragment for the category with vertical cards, the
 * given column count and no action bar. Otherwise it requires the router to be an AppNavigator and
 * builds a CategoryFragment. Both paths pass the fragment to transaction.e with
 * R.id.shop_fragment_plp_container_id and then call i() on that transaction.
 */
package app.shop.plp

import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.a_2
import androidx.fragment.app.FragmentManager
import app.navigation.Router
import app.ui4.AppNavigator
import app.animation2.ComposeRowHelper
import app.category.CategoryFragment
import com.dorravex.model.theme.product.ProductCardOrientation
import app.plp.CategoryKey
import app.orders.productactions.AppActions
import app.navigation.ToolbarStyle
import app.productlist.ProductListFragmentOptions
import com.dorravex.kaiia.R
import timber.log.Timber

class CategoryFragmentOpener(
    private val fullScreen: Boolean,
    private val fragmentManager: FragmentManager,
    private val categoryId: String,
    private val columnCount: Int,
    private val viewModel: Router,
) : Function1<FragmentContainerView, Unit> {
    override fun invoke(it: FragmentContainerView) {
        Timber.d("FRAGMENT TRACK CATEGORY")
        val fm = fragmentManager
        // fullScreen alone picks the branch. The early return means each call builds exactly one
        // transaction.
        if (fullScreen) {
            val transaction = ComposeRowHelper.newTransaction(fm, fm)
            // The options are positional: CategoryKey(categoryId), three false flags, VERTICAL,
            // columnCount, NoActionBar, null and false. Reordering them changes their meaning.
            transaction.e(
                        R.id.shop_fragment_plp_container_id,
                        AppActions.newPlpFragment(
                        ProductListFragmentOptions(
                        CategoryKey(categoryId),
                        false,
                        false,
                        false,
                        ProductCardOrientation.VERTICAL,
                        columnCount,
                        ToolbarStyle.NoActionBar,
                        null,
                        false
                        )
                        ),
                        null)
            transaction.i()
            return
        }
        // Fails fast when the router is not the app navigator
        viewModel as AppNavigator
        // Any other Router throws ClassCastException on the cast above, before a fragment or
        // transaction is created.
        val fragment = CategoryFragment.Companion.newInstance(categoryId, null, true)
        val transaction = a_2(fm)
        transaction.e(R.id.shop_fragment_plp_container_id, fragment, null)
        transaction.i()
    }
}
