package home

import android.app.Application
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import app.di.AppComponent
import app.di.InfoConfigRepository2
import app.ui2.WebViewFragment
import com.dorravex.android.ui.AppLaunch
import com.dorravex.android.ui.ComposeTexts
import com.dorravex.android.ui.MainActivity
import com.dorravex.kaiia.R
import com.dorravex.model.shared.defaultJson
import com.dorravex.ui.basket.AppSandboxTestRunner
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// From the program's start, for a returning customer (the store's config without
// the onboarding steps): the home tab draws the store's homepage modules, its floating support
// launcher, and the in-app web page its links open.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class HomeFromStartTest {

    // The store's homepage (store.json) shows its text box.
    @Test
    fun theHomeTabShowsTheHomepageText() {
        val main = openMain()

        AppLaunch.waitFor { ComposeTexts.texts(main).takeIf { "New in this week" in it } }
    }

    // A homepage text whose link is a web address opens it in the app's web page screen.
    @Test
    fun aHomepageLinkOpensTheInAppWebPage() {
        val main = openMain("homepages" to defaultJson.parseToJsonElement(
            """[[{"moduleType": "VTextBox", "attributes": {"bodyText": "Our story",
                 "link": {"type": "url", "title": "About", "payload": "https://kaiia.example/pages/about"}}}]]"""
        ))
        AppLaunch.waitFor { ComposeTexts.texts(main).takeIf { "Our story" in it } }

        ComposeTexts.click(main, "Our story")

        val page = AppLaunch.waitFor { main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? WebViewFragment }
        assertEquals("https://kaiia.example/pages/about", shadowOf(page.requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    // A store with a WhatsApp link gets the floating launcher, which opens the chat link.
    @Test
    fun theFloatingLauncherOpensTheWhatsAppChat() {
        val main = openMain("whatsappLink" to defaultJson.parseToJsonElement("\"https://wa.me/15550100\""))
        val launcher = AppLaunch.waitFor { main.findViewById<View>(R.id.floatingActionButton)?.takeIf { it.visibility == View.VISIBLE } }

        launcher.performClick()

        val page = AppLaunch.waitFor { main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? WebViewFragment }
        assertEquals("https://wa.me/15550100", page.webUrl.value)

        // A link off the store opens in the browser and takes the loader and loading title away.
        val web = page.requireView().findViewById<WebView>(R.id.webView)
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://example.org/news")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders(): Map<String, String> = HashMap()
        })
        assertEquals(View.GONE, page.requireView().findViewById<View>(R.id.loadingHider).visibility)
        assertNotEquals(page.getString(R.string.loading).uppercase(), page.requireView().findViewById<TextView>(R.id.titleTextView).text.toString())
    }

    private fun openMain(vararg changes: Pair<String, JsonElement>): MainActivity {
        val app = AppLaunch.startApp()
        val intent = AppLaunch.splashToMain(app)
        val config = (app.provideValue() as AppComponent).configProvider.get() as InfoConfigRepository2
        val info = defaultJson.parseToJsonElement(config.infoConfigFileCache.read()).jsonObject
        config.infoConfigFileCache.save(JsonObject(info + mapOf(
            "onBoardNavigation" to JsonNull,
            "screenConfigurations" to JsonObject(info.getValue("screenConfigurations").jsonObject - "startScreen"),
        ) + changes))
        config.reset()
        return AppLaunch.build(MainActivity::class.java, app, intent).setup().get().also { AppLaunch.idle() }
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
