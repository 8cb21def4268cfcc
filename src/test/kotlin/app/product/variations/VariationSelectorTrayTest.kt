package app.product.variations

import android.app.Application
import app.category2.ShoppingLaunch
import com.dorravex.android.ui.AppLaunch
import com.dorravex.ui.basket.AppSandboxTestRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

// Job 25 from the program's start: on the main screen, the router's variation selector call opens
// the tray over the current screen; the tray, injected from the activity, loads the product from
// the backend stand-in and preselects its first variation in stock.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class VariationSelectorTrayTest {

    @Test
    fun theTrayLoadsTheProductsVariations() {
        val main = ShoppingLaunch.openMain()
        main.router.showVariationSelector("wool-coat")
        val tray = AppLaunch.waitFor {
            main.supportFragmentManager.findFragmentByTag("variationSelectorTray") as? VariationSelectorFragment
        }
        val state = AppLaunch.waitFor { tray.viewModel.stateFlow.value.takeIf { it.productState != null } }
        assertEquals("wool-coat", state.productState?.id)
        assertEquals("wool-coat-v1", state.selectedVariation?.id)
        assertEquals(true, tray.dialog?.isShowing)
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
