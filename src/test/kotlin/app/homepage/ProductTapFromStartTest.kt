/*
 * The main screen opens with one homepage row for category c-outerwear. The test waits for the
 * wool coat to be drawn, taps it, and reads the home view model's current state.
 */
package app.homepage

import android.app.Application
import com.dorravex.android.ui.AppLaunch
import com.dorravex.android.ui.ComposeTexts
import com.dorravex.android.ui.ConfiguredStart
import com.dorravex.ui.basket.AppSandboxTestRunner
import home.HomeFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

// From the program's start: a tap on a product of a homepage row selects it in the home
// view model (ProductStateHandler), which opens the variations sheet for a product on sale.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class ProductTapFromStartTest {

    @Test
    fun aTapOnAHomepageProductSelectsIt() {
        val main = ConfiguredStart.openMain("homepages" to ConfiguredStart.json(
            """[[{"moduleType": "VCategoryRow", "attributes": {"categoryId": "c-outerwear"}}]]"""
        ))
        // The product must be drawn before it can be clicked.
        AppLaunch.waitFor { ComposeTexts.texts(main).takeIf { "Wool Coat" in it } }

        ComposeTexts.click(main, "Wool Coat")

        // single() throws if the fragment manager holds no home fragment or more than one.
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // Only the multi-section and primary-section states carry a selected product; any other
        // state gives null.
        val selected = when (val state = home.homeViewModel.homepageStateFlow.value) {
            is MultiSectionState -> state.selectedProductState
            is PrimarySectionState -> state.selectedProductState
            else -> null
        }
        // The safe call turns a missing selection into a failed comparison with null rather than
        // an exception.
        assertEquals("wool-coat", selected?.id)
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
