package app.pdp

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

// From the program's start: on the main screen a product link opens the product's page over
// the current screen, which loads the product from the backend stand-in.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class ProductDetailLinkTest {

    @Test
    fun theProductLinkShowsTheProduct() {
        val main = ShoppingLaunch.openMain()
        main.buttonLinker.open(main, LinkConfig(type = "product", payload = "wool-coat"))
        val page = AppLaunch.waitFor { main.supportFragmentManager.findFragmentByTag("product") as? ProductDetailFragment }
        val product = AppLaunch.waitFor { page.viewModel.currentState.value.productState }
        assertEquals("wool-coat", product.id)
        assertEquals("Wool Coat", product.productName)
        assertEquals(true, page.dialog?.isShowing)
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
