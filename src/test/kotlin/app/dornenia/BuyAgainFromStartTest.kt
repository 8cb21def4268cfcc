/*
 * A signed-in customer is kept, and the splash runs to get the intent for the main screen. The
 * cached store config is then rewritten so the home page holds one text box that links to the
 * dorneNia screen. The main activity is built from that edited config. After the tap, the test
 * waits for the fragment and both section headings before reading the view model's state.
 */
package app.dornenia

import android.app.Application
import app.di.AppComponent
import app.di.InfoConfigRepository2
import app.orders.SignedInCustomer
import app.orders.productactions.ReadyState
import com.dorravex.android.ui.AppLaunch
import com.dorravex.android.ui.ComposeTexts
import com.dorravex.android.ui.MainActivity
import com.dorravex.kaiia.R
import com.dorravex.model.shared.defaultJson
import com.dorravex.ui.basket.AppSandboxTestRunner
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

// From the program's start: a signed-in customer taps a homepage link to "buy again"; the
// screen's sections hold the ordered product that carries the store's purchases tag, then the
// recommended category's products they have not ordered, from the backend stand-in.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class, qualifiers = "h2000dp")
class BuyAgainFromStartTest {

    @Test
    fun aHomepageLinkOpensTheCustomersProductsToBuyAgain() {
        val app = AppLaunch.startApp()
        SignedInCustomer.keep(app)
        val intent = AppLaunch.splashToMain(app)
        // The config repository comes from the app's graph and is cast to InfoConfigRepository2 to
        // reach its file cache. The cast throws if the graph provides another kind.
        val config = (app.provideValue() as AppComponent).configProvider.get() as InfoConfigRepository2
        // Reads the config the splash run saved, so the edits below keep every key they don't
        // name.
        val info = defaultJson.parseToJsonElement(config.infoConfigFileCache.read()).jsonObject
        // Map plus replaces keys that already exist: onBoardNavigation becomes JsonNull, and
        // screenConfigurations keeps all its entries except startScreen.
        config.infoConfigFileCache.save(JsonObject(info + mapOf(
            "onBoardNavigation" to JsonNull,
            "screenConfigurations" to JsonObject(info.getValue("screenConfigurations").jsonObject - "startScreen"),
            "dorneNia" to defaultJson.parseToJsonElement("""{"purchasesTag": "winter", "recommendedCategoryId": "c-new"}"""),
            "homepages" to defaultJson.parseToJsonElement(
                """[[{"moduleType": "VTextBox", "attributes": {"bodyText": "Buy again",
                     "link": {"type": "dorneNia", "title": "Buy again"}}}]]"""),
        )))
        // Called after the edited config is saved and before the main activity is built from the
        // splash's intent.
        config.reset()
        // The activity is built from the splash's intent, then idled so its startup work runs.
        val main = AppLaunch.build(MainActivity::class.java, app, intent).setup().get().also { AppLaunch.idle() }
        // Polls until the home page draws the link's body text, which is the text tapped next.
        AppLaunch.waitFor { ComposeTexts.texts(main).takeIf { "Buy again" in it } }

        ComposeTexts.click(main, "Buy again")

        // The safe cast returns null for any other fragment, so waitFor keeps polling until the
        // container shows the dorneNia fragment.
        val screen = AppLaunch.waitFor { main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? DorneNiaFragment }
        AppLaunch.waitFor { ComposeTexts.texts(main).takeIf { it.containsAll(listOf("Bought before", "Recommended for you")) } }
        // Both headings are drawn by this point, and the state is cast to ReadyState; the cast
        // throws if it is any other state.
        val state = screen.viewModel.state.value as ReadyState
        // Only wool-coat is expected: the ordered product that carries the winter tag named by
        // purchasesTag.
        assertEquals(listOf("wool-coat"), state.dorneNia.map { it.product.id })
        // The c-new products the customer has not ordered, checked in this order.
        assertEquals(listOf("silk-scarf", "denim-jeans"), state.recommendedProducts.map { it.product.id })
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
