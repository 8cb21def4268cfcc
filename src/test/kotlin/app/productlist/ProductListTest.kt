/*
 * Opens the main screen, switches the bottom navigation to the second tab and walks from the
 * DiscoverFragment to its first ProductListFragment. It waits until the list's view model has
 * cached a first entry for its category, then checks the title and the product names across all of
 * that entry's pages.
 */
package app.productlist

import android.app.Application
import app.category2.DiscoverFragment
import app.category2.ShoppingLaunch
import com.dorravex.android.ui.AppLaunch
import com.dorravex.kaiia.R
import com.dorravex.ui.basket.AppSandboxTestRunner
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

// From the program's start: the discover tab's first category page is the product list of
// that category ("New in"), its title and products loaded from the backend stand-in in the
// category's order.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class ProductListTest {

    @Test
    fun theCategoryPageListsTheCategorysProducts() {
        val main = ShoppingLaunch.openMain()
        // Setting the selected item by id runs the same navigation as a tap on it.
        main.findViewById<BottomNavigationView>(R.id.navView)!!.selectedItemId = R.id.navigation_two
        val discover = AppLaunch.waitFor {
            main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? DiscoverFragment
        }
        val list = AppLaunch.waitFor {
            discover.childFragmentManager.fragments.filterIsInstance<ProductListFragment>().firstOrNull()
        }
        val model = list.viewModel
        val products = AppLaunch.waitFor {
            // Yields null, so waitFor keeps retrying, until the state names a category and a
            // cached page list exists for that query.
            model.state.value.category?.let { query -> model.productsService.cachedPages.value[query]?.firstOrNull() }
        }.pages.flatMap { it.products }
        assertEquals("New in", model.state.value.title)
        // Order counts here: the names must come in the category's order.
        assertEquals(listOf("Silk Scarf", "Wool Coat", "Denim Jeans"), products.map { it.name })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = AppLaunch.startBackend()

        @AfterClass
        @JvmStatic
        fun removeKeyStore() = AppLaunch.removeKeyStore()
    }
}
