package app.category

import android.app.Application
import app.category2.ShoppingLaunch
import com.dorravex.android.ui.AppLaunch
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.ui.basket.AppSandboxTestRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

// From the program's start: on the main screen a category link opens the category's
// product grid (CategoryFragment), which loads the category and its products from the backend
// stand-in, titled by the menu's item.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class CategoryLinkTest {

    @Test
    fun theCategoryLinkShowsTheCategorysProducts() {
        val main = ShoppingLaunch.openMain()
        main.buttonLinker.open(main, LinkConfig(type = "category", payload = "c-new"))
        val page = AppLaunch.waitFor { main.supportFragmentManager.findFragmentByTag("category") as? CategoryFragment }
        val products = AppLaunch.waitFor { page.productAdapter.currentList.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Silk Scarf", "Wool Coat", "Denim Jeans"), products.map { it.name })
        assertEquals("New in", page.binding.titleTextView.text.toString())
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
