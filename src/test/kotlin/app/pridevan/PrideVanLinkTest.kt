/*
 * Launches the app with one home page text box linking with the shoppablePrideVan kind, clicks it,
 * and builds PrideVanActivity from the intent that click starts. The check is the title in the
 * first row of the activity's RecyclerView. The backend is started before the class's tests and
 * the key store removed after them.
 */
package app.pridevan

import android.app.Application
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorravex.android.ui.AppLaunch
import com.dorravex.android.ui.ComposeTexts
import com.dorravex.android.ui.ConfiguredStart
import com.dorravex.android.ui.instagrampost.PrideVanActivity
import com.dorravex.kaiia.R
import com.dorravex.ui.basket.AppSandboxTestRunner
import kotlinx.serialization.json.JsonPrimitive
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// From the program's start: a home page link of the shoppablePrideVan kind opens the
// feed screen, which pages the feed's shoppable Instagram posts from the backend into its list.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class PrideVanLinkTest {

    @Test
    fun theFeedLinkOpensThePostsOfTheFeed() {
        val app = AppLaunch.startApp()
        // Overrides two configuration keys for this launch: the Instagram service name and a home
        // page list holding a single text box module that carries the link.
        val main = ConfiguredStart.openMain(app, "instagramService" to JsonPrimitive("feed"), "homepages" to ConfiguredStart.json(
            """[[{"moduleType": "VTextBox", "attributes": {"bodyText": "On the road with the van",
                 "link": {"type": "shoppablePrideVan", "title": "Feed", "payload": "pridevan"}}}]]"""
        ))
        // Waits until the home page has composed the text box before clicking it.
        AppLaunch.waitFor { ComposeTexts.texts(main).takeIf { "On the road with the van" in it } }

        ComposeTexts.click(main, "On the road with the van")

        // Under Robolectric the click only records the intent, so the activity is built from it by
        // hand on the next lines.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(PrideVanActivity::class.java.name, intent.component!!.className)
        val feed = AppLaunch.build(PrideVanActivity::class.java, app, intent).setup().visible().get()
        // Expects the list to be the first child of the activity's content view; the cast fails
        // otherwise.
        val list = feed.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView
        // Retries until a first row is bound, because the page arrives asynchronously.
        val first = AppLaunch.waitFor { list.getChildAt(0)?.findViewById<TextView>(R.id.titleTextView)?.text?.toString() }
        assertEquals("Pride van stop 1", first)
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
