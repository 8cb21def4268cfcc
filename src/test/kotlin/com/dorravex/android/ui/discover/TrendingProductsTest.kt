package com.dorravex.android.ui.discover

import android.app.Application
import app.category2.ShoppingLaunch
import com.dorravex.android.application.MainApplication
import com.dorravex.android.ui.AppLaunch
import com.dorravex.ui.basket.AppSandboxTestRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// Job 18 from the program's start: on the main screen, the router's trending call (a home or shop
// module's "Trending now") opens the recommendation list, which shows the store's most bought
// products (the recommendation stand-in's toplist, loaded by id from the backend).
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class TrendingProductsTest {

    @Test
    fun theTrendingListShowsTheMostBoughtProducts() {
        val main = ShoppingLaunch.openMain()
        main.router.showTrending("Trending now", null)
        val intent = AppLaunch.waitFor { shadowOf(main).nextStartedActivity }

        val trending = AppLaunch.build(NostoProductsActivity::class.java, main.application as MainApplication, intent).setup().get()
        val found = AppLaunch.waitFor { trending.productAdapter.products.takeIf { it.isNotEmpty() } }
        assertEquals("Trending now", trending.binding.titleTextView.text.toString())
        assertEquals(setOf("Canvas Tote", "Denim Jeans", "Silk Scarf", "Linen Shirt", "Wool Coat"), found.map { it.name }.toSet())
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
