package app.product.variations

import android.app.Application
import app.category2.ShoppingLaunch
import app.pdp.ProductDetailFragment
import com.dorravex.android.ui.AppLaunch
import com.dorravex.android.ui.ComposeTexts
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.ui.basket.AppSandboxTestRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

// From the program's start: on the main screen a product link opens the product's quick view,
// whose add-to-basket button, for a product of several variations, opens the variation selector tray
// over it; the tray, injected from the activity, loads the product from
// the backend stand-in and preselects its first variation in stock.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class VariationSelectorTrayTest {

    @Test
    fun theTrayLoadsTheProductsVariations() {
        val main = ShoppingLaunch.openMain()
        main.buttonLinker.open(main, LinkConfig(type = "product", payload = "wool-coat"))
        val sheet = AppLaunch.waitFor { main.supportFragmentManager.findFragmentByTag("product") as? ProductDetailFragment }
        AppLaunch.waitFor { sheet.viewModel.currentState.value.productState }
        AppLaunch.idle()
        ComposeTexts.click(sheet.dialog!!.window!!.decorView, "Add to bag")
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
