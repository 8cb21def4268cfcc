package currency

import android.app.Application
import app.prefs.LocalePrefs
import com.dorravex.android.ui.AppLaunch
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import com.dorravex.ui.basket.AppSandboxTestRunner
import org.robolectric.annotation.Config

// Job 49 from the program's start: the splash looks the shopper's country up by IP (the backend
// stand-in answers GB for this machine), stores it as the detected country and, as the store
// config maps GB to a clone store, selects that store before the main screen opens.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class CountryDetectionStartTest {

    @Test
    fun theSplashDetectsTheCountryByIpAndSelectsItsStore() {
        val app = AppLaunch.startApp()
        AppLaunch.openMain(app)

        val locale = LocalePrefs(app)
        assertEquals("GB", locale.countryDetected)
        assertEquals("GB", locale.preferences.getString("storeLocationSelected", null))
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
