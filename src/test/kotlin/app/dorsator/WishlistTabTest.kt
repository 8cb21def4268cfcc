package app.dorsator

import android.app.Application
import app.basket4.BasketLaunch
import app.wishlist.WishlistFragment
import com.dorravex.android.ui.AppLaunch
import com.dorravex.kaiia.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import com.dorravex.ui.basket.AppSandboxTestRunner
import org.robolectric.annotation.Config

// From the program's start: on the basket tab a line is moved to the wishlist (out
// of the basket, bookmarked), and the basket's wishlist link opens the basket/wishlist sheet on its
// wishlist tab, whose page lists the bookmarked product.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class WishlistTabTest {

    @Test
    fun aLineMovedToTheWishlistShowsOnTheSheetsWishlistTab() {
        val app = AppLaunch.startApp()
        val main = BasketLaunch.openMainOnTabs(app)
        BasketLaunch.addToBasket(app, main, "linen-shirt", "linen-shirt-v1", 1)
        main.findViewById<android.view.View>(R.id.navigation_three).performClick()
        AppLaunch.idle()
        BasketLaunch.waitForText(main, "Linen Shirt")
        assertTrue(BasketLaunch.texts(main).toString(), "Linen Shirt" in BasketLaunch.texts(main))

        BasketLaunch.click(main, "Move to wishlist")
        BasketLaunch.waitForText(main, "Linen Shirt", shown = false)
        BasketLaunch.click(main, "Wishlist")

        val sheet = AppLaunch.waitFor { main.supportFragmentManager.findFragmentByTag("dorsaTor") as DorsaTorFragment? }
        assertEquals(Tab2.Wishlist, sheet.requireArguments().getSerializable("selectedTab"))
        val page = AppLaunch.waitFor { sheet.childFragmentManager.findFragmentByTag("WishlistFragment") as WishlistFragment? }
        AppLaunch.waitFor { page.viewModel.uiState.value.items.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("linen-shirt"), page.viewModel.uiState.value.items.map { it.id })
        assertTrue(main.basketService.basketRepository.getBasketItems().none { it.productId == "linen-shirt" && it.quantity > 0 })

        // Unfavouriting the item on the page reloads the list without it.
        page.viewModel.onFavourite(page.viewModel.uiState.value.items.single())
        AppLaunch.waitFor { page.viewModel.uiState.value.takeIf { !it.isLoading } }
        assertEquals(emptyList<String>(), page.viewModel.uiState.value.items.map { it.id })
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
