package app.basket4

import android.app.Application
import app.ui2.WebViewFragment
import com.dorravex.android.ui.AppLaunch
import com.dorravex.kaiia.R
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import com.dorravex.ui.basket.AppSandboxTestRunner
import org.robolectric.annotation.Config

// From the program's start: the splash opens the main screen, a product goes into the
// basket store, and the basket tab (the config's third tab, a "basket" link) shows the basket
// screen with the product's line and the basket's total at the backend stand-in's price.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class BasketTabTest {

    @Test
    fun theBasketTabShowsTheAddedProductAndItsTotal() {
        val app = AppLaunch.startApp()
        val main = BasketLaunch.openMainOnTabs(app)
        BasketLaunch.addToBasket(app, main, "linen-shirt", "linen-shirt-v1", 2)

        main.findViewById<android.view.View>(R.id.navigation_three).performClick()
        AppLaunch.idle()

        val basket = AppLaunch.waitFor { main.supportFragmentManager.findFragmentByTag("basket") as BasketFragment? }
        BasketLaunch.waitForText(main, "Linen Shirt")
        val texts = BasketLaunch.texts(main)
        assertTrue("$texts ${basket.viewModel.basketState.value}", "Linen Shirt" in texts)
        assertTrue("$texts", texts.any { "90.00" in it })
    }

    // The basket's checkout button creates the checkout at the backend stand-in and opens
    // its web checkout page in the app's web view.
    @Test
    fun theCheckoutButtonOpensTheWebCheckout() {
        val app = AppLaunch.startApp()
        val main = BasketLaunch.openMainOnTabs(app)
        BasketLaunch.addToBasket(app, main, "linen-shirt", "linen-shirt-v1", 1)
        main.findViewById<android.view.View>(R.id.navigation_three).performClick()
        AppLaunch.idle()
        BasketLaunch.waitForText(main, "Linen Shirt")

        BasketLaunch.click(main, "Checkout")

        val web = AppLaunch.waitFor { main.supportFragmentManager.fragments.filterIsInstance<WebViewFragment>().firstOrNull() }
        val url = web.requireArguments().getString("WEB_URL").orEmpty()
        assertTrue(url, url.startsWith("http://localhost:8787/checkout/"))
    }

    // The gift product: a basket over the config's gift spending limit (150, the canvas tote) gets the
    // gift's line added by the basket view model, and the basket screen shows it.
    @Test
    fun aBasketOverTheGiftLimitGetsTheGiftProduct() {
        val app = AppLaunch.startApp()
        val main = BasketLaunch.openMainOnTabs(app)
        BasketLaunch.addToBasket(app, main, "wool-coat", "wool-coat-v1", 1)
        main.findViewById<android.view.View>(R.id.navigation_three).performClick()
        AppLaunch.idle()

        BasketLaunch.waitForText(main, "Canvas Tote")
        val texts = BasketLaunch.texts(main)
        assertTrue("$texts", "Wool Coat" in texts && "Canvas Tote" in texts)
        assertTrue("${main.basketService.basketRepository.getBasketItems()}",
            main.basketService.basketRepository.getBasketItems().any { it.productId == "canvas-tote" && it.quantity == 1 })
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
