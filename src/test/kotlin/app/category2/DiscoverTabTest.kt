package app.category2

import android.app.Application
import com.dorravex.android.ui.AppLaunch
import com.dorravex.kaiia.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import com.dorravex.ui.basket.AppSandboxTestRunner
import org.robolectric.annotation.Config

// From the program's start: the launcher opens the main screen of a returning shopper, and its second tab (discover)
// shows the category browser, whose tabs are the store menu's top categories.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class DiscoverTabTest {

    @Test
    fun theDiscoverTabShowsTheMenusCategories() {
        val main = ShoppingLaunch.openMain()
        main.findViewById<BottomNavigationView>(R.id.navView)!!.selectedItemId = R.id.navigation_two
        val discover = AppLaunch.waitFor {
            main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? DiscoverFragment
        }
        val tabs = AppLaunch.waitFor { discover.binding.tabLayout.takeIf { it.tabCount > 0 } }
        assertEquals(listOf("New in", "Clothing", "Accessories"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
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
