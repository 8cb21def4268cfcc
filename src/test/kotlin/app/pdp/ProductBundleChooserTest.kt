package app.pdp

import android.app.Application
import app.basket4.BasketLaunch
import app.category2.ShoppingLaunch
import com.dorravex.android.ui.AppLaunch
import com.dorravex.android.ui.ComposeTexts
import com.dorravex.kaiia.R
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.ui.basket.AppSandboxTestRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

// From the program's start: a product link opens the product's quick view, whose details
// button opens the full product page; a product with a bundle loads it from the backend stand-in,
// and a tapped bundle product fills the chooser's selected box. Once every box is filled, the chooser's
// button puts the product with its chosen bundle products in the basket, which the basket tab shows.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class ProductBundleChooserTest {

    @Test
    fun theFullPageChoosesABundleForTheBasket() {
        val main = ShoppingLaunch.openMain()
        main.buttonLinker.open(main, LinkConfig(type = "product", payload = "canvas-tote"))
        val sheet = AppLaunch.waitFor { main.supportFragmentManager.findFragmentByTag("product") as? ProductDetailFragment }
        AppLaunch.waitFor { sheet.viewModel.currentState.value.productState }
        AppLaunch.idle()
        ComposeTexts.click(sheet.dialog!!.window!!.decorView, "View details")
        val page = AppLaunch.waitFor { main.supportFragmentManager.findFragmentByTag("productPage") as? ProductPageFragment }
        val bundle = AppLaunch.waitFor { page.viewModel.currentState.value.productBundle }
        assertEquals(listOf("Linen Shirt"), bundle.productBundleItems.map { it.name })
        AppLaunch.idle()
        ComposeTexts.click(page.requireView(), "Linen Shirt")
        assertEquals(true, "1: Linen Shirt" in ComposeTexts.texts(page.requireView()))

        ComposeTexts.click(page.requireView(), "Linen Shirt")
        ComposeTexts.click(page.requireView(), "Add to bag")
        val line = AppLaunch.waitFor { main.basketService.basketRepository.getBasketItems().singleOrNull() }
        assertEquals("canvas-tote", line.productId)
        assertEquals(listOf("linen-shirt", "linen-shirt"), line.bundleProduct?.map { it.id })
        main.findViewById<android.view.View>(R.id.navigation_three).performClick()
        BasketLaunch.waitForText(main, "Canvas Tote")
        assertTrue(BasketLaunch.texts(main).toString(), "Canvas Tote" in BasketLaunch.texts(main))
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
