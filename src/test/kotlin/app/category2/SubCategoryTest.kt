/*
 * Runs the app from launch to the discover tab through the bottom navigation, selects the second
 * category tab, finds the Clothing row in the child CategoriesFragment's list and clicks it. It
 * then checks that a fragment tagged "subCategory" opens with that category's id and uuid as
 * arguments, and that its list gets at least one row. Each step waits with AppLaunch.waitFor for
 * the fragment, tab or view it needs before acting on it.
 */
package app.category2

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.dorravex.android.ui.AppLaunch
import com.dorravex.android.ui.discover.CategoryRowView
import com.dorravex.kaiia.R
import com.dorravex.ui.basket.AppSandboxTestRunner
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

// From the program's start: a discover tab whose category has several children shows the
// category list; tapping a category with children opens its sub-category screen over the tab.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class SubCategoryTest {

    @Test
    fun aCategoryWithChildrenOpensItsSubCategories() {
        val main = ShoppingLaunch.openMain()
        main.findViewById<BottomNavigationView>(R.id.navView)!!.selectedItemId = R.id.navigation_two
        val discover = AppLaunch.waitFor {
            main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? DiscoverFragment
        }
        // Index 1 is the second tab; waitFor retries until the tab layout holds it, and only then
        // is it selected.
        AppLaunch.waitFor { discover.binding.tabLayout.getTabAt(1) }.select()
        val list = AppLaunch.waitFor { discover.childFragmentManager.fragments.filterIsInstance<CategoriesFragment>().firstOrNull() }
        val rows = list.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The row is searched among the recycler's current child views, so it is found only once
        // the list has bound a row whose category is named Clothing.
        val clothing = AppLaunch.waitFor {
            rows.children.filterIsInstance<CategoryRowView>().firstOrNull { it.category?.name == "Clothing" }
        }
        clothing.tappable()!!.performClick()

        val sub = AppLaunch.waitFor { main.supportFragmentManager.findFragmentByTag("subCategory") as? SubCategoryFragment }
        assertEquals("c-clothing", sub.requireArguments().getString("SUBCATEGORY_ID"))
        assertEquals(clothing.category!!.uuid, sub.requireArguments().getString("SUBCATEGORY_UUID"))
        val subRows = sub.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        AppLaunch.waitFor { subRows.adapter?.itemCount?.takeIf { it > 0 } }
    }

    /**
     * Searches depth first, starting with this view, for the first view that has a click listener,
     * because the row may handle taps on an inner view. It returns null when no view in the
     * subtree has one.
     */
    private fun View.tappable(): View? =
        if (hasOnClickListeners()) this else (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.tappable() }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = AppLaunch.startBackend()

        @AfterClass
        @JvmStatic
        fun removeKeyStore() = AppLaunch.removeKeyStore()
    }
}
