package app.product3

import android.app.Application
import app.category2.ShoppingLaunch
import app.navigation.ScreenId
import com.dorravex.android.application.MainApplication
import com.dorravex.android.ui.AppLaunch
import com.dorravex.android.ui.ComposeTexts
import com.dorravex.android.ui.MainActivity
import com.dorravex.ui.basket.AppSandboxTestRunner
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// From the program's start: the occasions link opens the main screen on the occasions
// screen, which pages through the products of the store's occasions category (c-accessories on the
// backend stand-in), each with the products of the collections its tags name (the tote's
// collection_outerwear: the wool coat).
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class OccasionsFromLinkTest {

    @Test
    fun theOccasionsLinkShowsTheOccasionsProducts() {
        val main = ShoppingLaunch.openMain()
        main.router.openDeepLink(ScreenId.Occasions, "")
        val intent = AppLaunch.waitFor { shadowOf(main).nextStartedActivity }

        val linked = AppLaunch.build(MainActivity::class.java, main.application as MainApplication, intent).setup().get()
        val occasions = AppLaunch.waitFor { linked.supportFragmentManager.findFragmentByTag("occasions") as? OccasionsFragment }
        AppLaunch.waitFor { ComposeTexts.texts(linked).takeIf { "Canvas Tote" in it } }
        AppLaunch.waitFor {
            (occasions.occasionsViewModel.recommendationsState.value as? ReadyState)?.recommendationsMap?.get("canvas-tote")
                ?.takeIf { row -> row.any { it.productName == "Wool Coat" } }
        }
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
