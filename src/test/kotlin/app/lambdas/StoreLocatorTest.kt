package app.lambdas

import android.app.Application
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.prefs.PreferenceStore
import com.dorravex.android.ui.AppLaunch
import com.dorravex.kaiia.R
import com.dorravex.model.theme.base.LinkConfig
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import com.dorravex.ui.basket.AppSandboxTestRunner
import org.robolectric.annotation.Config
import stores.StoreLocationsFragment

// Job 66 from the program's start: the launcher opens the main screen, whose link handler opens
// the store locator for a storeLocations link; it lists the backend's stores with their addresses.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class StoreLocatorTest {

    @Test
    fun theStoreLocationsLinkListsTheStores() {
        val app = AppLaunch.startApp()
        // A returning customer: the push prompt was answered before.
        PreferenceStore(app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)).markNotificationsManaged()
        val main = AppLaunch.openMain(app).get()

        main.buttonLinker.open(main, LinkConfig(type = "storeLocations"))
        AppLaunch.waitFor { main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? StoreLocationsFragment }
        val shown = AppLaunch.waitFor { texts(main.window.decorView).takeIf { "Kaiia London" in it } }
        assertTrue(shown.toString(), "10 Carnaby Street, London, W1F 9PB" in shown)
    }

    /** The Compose texts under [view], laid out first (the list composes its rows when it is measured). */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun texts(view: View): List<String> = when (view) {
        is RootForTest -> view.apply { measureAndLayoutForTest() }.semanticsOwner.getAllSemanticsNodes(true)
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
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
