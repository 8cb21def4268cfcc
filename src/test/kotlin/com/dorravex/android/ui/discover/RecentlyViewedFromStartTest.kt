package com.dorravex.android.ui.discover

import android.app.Application
import app.category2.ShoppingLaunch
import app.pdp.ProductDetailFragment
import com.dorravex.android.application.MainApplication
import com.dorravex.android.ui.AppLaunch
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.ui.basket.AppSandboxTestRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// From the program's start: a product opened from a product link is remembered, and the
// router's recently viewed call (a home module's "Recently viewed") opens the list, which shows it,
// loaded from the backend stand-in.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class RecentlyViewedFromStartTest {

    @Test
    fun aViewedProductIsListed() {
        val main = ShoppingLaunch.openMain()
        main.buttonLinker.open(main, LinkConfig(type = "product", payload = "wool-coat"))
        val page = AppLaunch.waitFor { main.supportFragmentManager.findFragmentByTag("product") as? ProductDetailFragment }
        AppLaunch.waitFor { page.viewModel.currentState.value.productState }

        main.router.showRecentlyViewed()
        val intent = AppLaunch.waitFor { shadowOf(main).nextStartedActivity }
        val recent = AppLaunch.build(RecentlyViewedActivity::class.java, main.application as MainApplication, intent).setup().get()
        val found = AppLaunch.waitFor { recent.productAdapter.products.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Wool Coat"), found.map { it.name })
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
