package app.category2

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.productlist.ProductListFragment
import app.productlist.ProductListFragmentOptions
import app.navigation.ToolbarStyle
import app.productlist.ProductListFragments as AppActions
import app.plp.CategoryKey
import app.product2.VennConfig
import com.dorravex.model.api.Category
import com.dorravex.model.theme.product.ProductCardOrientation
import java.util.Locale

class CategoryPagerAdapter(
        fm: FragmentManager,
        private val vennConfig: VennConfig,
        private val categories: List<Category>
) : FragmentStatePagerAdapter(fm, 1) {

    /**
     * The count follows the list given at construction, so new categories need a new adapter.
     */
    override fun getCount(): Int = categories.size

    // category may have children
    // if it does not have chidren, then it must show a PLP
    // if it does have one child, then it must show a PLP for that child
    // if it has more than one child, show sub categories
    override fun getItem(position: Int): Fragment =
            with(categories[position]) {
                if (children.isEmpty()) {
                    createProductListFragment(id)
                } else if (children.size == 1) {
                    // first() cannot throw here because this branch only runs with exactly one
                    // child.
                    createProductListFragment(children.first().id)
                } else {
                    CategoriesFragment().apply {
                        // The pager position is passed as the tab index, which matches the index
                        // into categories.
                        arguments = bundleOf("BUNDLE_TAB_INDEX" to position)
                    }
                }
            }

    override fun getPageTitle(position: Int): CharSequence {
        // Comparing with true treats a missing setting as false, leaving titles as they are.
        return if (vennConfig.theme.shopNavTabBarTitlesCapitalised == true) {
            // Locale.ROOT keeps uppercasing independent of the device language, so Turkish devices
            // get no dotted capital I.
            categories[position].name.uppercase(Locale.ROOT)
        } else {
            categories[position].name
        }
    }

    private fun createProductListFragment(categoryId: String): ProductListFragment {
        // the column count comes from the theme's grid settings, otherwise the default is 2 columns
        val options = ProductListFragmentOptions(
                CategoryKey(categoryId),
                false,
                false,
                false,
                ProductCardOrientation.VERTICAL,
                vennConfig.theme.productListTheme
                        ?.gridTheme
                        ?.columnCount ?: 2,
                ToolbarStyle.NoActionBar
        )

        return AppActions.newPlpFragment(options)
    }
}
