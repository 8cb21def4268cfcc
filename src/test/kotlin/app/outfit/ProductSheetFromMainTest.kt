package app.outfit

import android.app.Application
import app.category2.ShoppingLaunch
import com.dorravex.android.ui.AppLaunch
import com.dorravex.android.ui.ComposeTexts
import com.dorravex.ui.basket.AppSandboxTestRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

// From the program's start: on the main screen, the router's product-details call opens the
// product sheet over the current screen; the sheet, injected from the activity, loads the product
// from the backend stand-in, and the chosen variation goes into the basket, which closes the sheet.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class ProductSheetFromMainTest {

    @Test
    fun theChosenVariationGoesIntoTheBasket() {
        val main = ShoppingLaunch.openMain()
        main.router.showProductDetails("wool-coat")
        val sheet = AppLaunch.waitFor { main.supportFragmentManager.findFragmentByTag("productDetails") as? ProductFragment }
        val root = AppLaunch.waitFor { sheet.dialog?.window?.decorView }
        AppLaunch.waitFor { ComposeTexts.texts(root).takeIf { "Wool Coat" in it && "L" in it } }

        ComposeTexts.click(root, "L")
        AppLaunch.waitFor { sheet.productViewModel.uiState.value.selectedVariation?.takeIf { it.id == "wool-coat-v2" } }
        ComposeTexts.click(root, "Add to bag")

        val added = main.basketService.basketRepository.getBasketItems().filter { it.productId == "wool-coat" }
        assertEquals(listOf("wool-coat-v2"), added.map { it.variationId })
        AppLaunch.waitFor { Unit.takeIf { main.supportFragmentManager.findFragmentByTag("productDetails") == null } }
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
