package app.lambdas

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.prefs.PreferenceStore
import com.dorravex.android.ui.AppLaunch
import com.dorravex.android.ui.ComposeTexts
import com.dorravex.kaiia.R
import com.dorravex.model.theme.base.LinkConfig
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import com.dorravex.ui.basket.AppSandboxTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import stores.StoreLocationsFragment

// From the program's start: the launcher opens the main screen, whose link handler opens
// the store locator for a storeLocations link; its map marks the backend's stores, the search bar
// opens the list of stores, and a store picked there shows as the selected store with its address
// and the directions to it.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class StoreLocatorTest {

    @Test
    fun aStorePickedInTheSearchShowsWithItsAddressAndDirections() {
        val app = AppLaunch.startApp()
        // A returning customer: the push prompt was answered before.
        PreferenceStore(app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)).markNotificationsManaged()
        val main = AppLaunch.openMain(app).get()

        main.buttonLinker.open(main, LinkConfig(type = "storeLocations"))
        AppLaunch.waitFor { main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? StoreLocationsFragment }
        AppLaunch.waitFor { texts(main.window.decorView).takeIf { "● Kaiia London" in it } }

        ComposeTexts.click(main, "Search stores")
        AppLaunch.waitFor { texts(main.window.decorView).takeIf { "10 Carnaby Street, London, W1F 9PB" in it } ?: run { animate(); null } }
        ComposeTexts.click(main, "Kaiia London")
        val shown = AppLaunch.waitFor { texts(main.window.decorView).takeIf { "Directions" in it } ?: run { animate(); null } }
        assertTrue(shown.toString(), "Kaiia London" in shown && "10 Carnaby Street, London, W1F 9PB" in shown)
    }

    /** The Compose texts under [view], laid out first (the lists compose their rows when they are measured). */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun texts(view: View): List<String> = when (view) {
        is RootForTest -> view.apply { measureAndLayoutForTest() }.semanticsOwner.getAllSemanticsNodes(true)
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Lets the screen's show and hide animations run a few frames. */
    private fun animate() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = AppLaunch.startBackend()

        @AfterClass
        @JvmStatic
        fun removeKeyStore() = AppLaunch.removeKeyStore()
    }
}
