package currency

import android.app.Application
import app.di.StoreConstants
import app.prefs.LocalePrefs
import com.dorravex.android.ui.AppLaunch
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import com.dorravex.ui.basket.AppSandboxTestRunner
import org.robolectric.annotation.Config

// From the program's start: the splash looks the shopper's country up by IP (the backend
// stand-in answers GB for this machine) and stores it as the detected country; the store config
// maps GB to this app's own store, so the app stays on it (no store-key override) before the main
// screen opens.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class CountryDetectionStartTest {

    @Test
    fun theSplashDetectsTheCountryByIpAndKeepsItsStore() {
        val app = AppLaunch.startApp()
        AppLaunch.openMain(app)

        val locale = LocalePrefs(app)
        assertEquals("GB", locale.countryDetected)
        assertEquals("kaiia", StoreConstants(app, locale).getStoreKey())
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
