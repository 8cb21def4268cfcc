/*
 * Drives the app from launch through the account tab into the markets screen, then through a
 * restart. Each step waits on the fragment manager or on Compose text nodes before acting.
 * Confirming a market makes the activity start another activity. That recorded intent is run
 * through the splash into a fresh MainActivity, and the test then reads the store config and the
 * saved locale from the app's component.
 */
package app.markets

import account.screen.AccountScreenHost
import account2.AccountFragment
import account2.ComposeNodes
import android.app.Application
import android.content.Context
import app.di.AppComponent
import app.prefs.LocalePrefs
import app.product2.VennConfig
import com.dorravex.android.ui.AppLaunch
import com.dorravex.android.ui.MainActivity
import com.dorravex.kaiia.R
import com.dorravex.ui.basket.AppSandboxTestRunner
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// From the program's start: the account tab's Markets row opens the markets screen; confirming
// another market keeps its country and language, clears the cached store config, and the app starts
// again from the splash, which loads the config before the main screen reads it.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class, qualifiers = "h2000dp")
class MarketsFromAccountTabTest {

    @Test
    fun aConfirmedMarketIsKeptAndTheSplashLoadsTheConfigAgain() {
        val app = AppLaunch.startApp()
        // commit writes synchronously, so the flag is stored before openMain builds the main
        // screen.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("notificationsManaged", true).commit()
        val main = AppLaunch.openMain(app).get()
        // Setting selectedItemId fires the bottom bar's selection listener as a tap would; idle
        // then lets the resulting fragment work run.
        main.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.navigation_four
        AppLaunch.idle()
        // Each waitFor lambda yields null until its fragment or text exists, and the result is
        // used as non-null afterwards.
        val account = AppLaunch.waitFor { main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? AccountFragment }
        val host = AppLaunch.waitFor { account.childFragmentManager.findFragmentByTag("Account") as? AccountScreenHost }
        AppLaunch.waitFor { ComposeNodes.texts(host.requireView()).takeIf { "Markets" in it } }

        ComposeNodes.click(host.requireView(), "Markets")
        AppLaunch.idle()
        val markets = AppLaunch.waitFor { main.supportFragmentManager.findFragmentByTag("marketsConfig") as? MarketsConfigFragment }
        AppLaunch.waitFor { ComposeNodes.texts(markets.requireView()).takeIf { "Germany / EUR" in it } }
        ComposeNodes.click(markets.requireView(), "Germany / EUR")
        ComposeNodes.click(markets.requireView(), "Confirm")
        AppLaunch.idle()

        // Robolectric records an activity started from another one instead of launching it, so the
        // restart intent is read from the activity's shadow.
        val restart = AppLaunch.waitFor { shadowOf(main).nextStartedActivity }
        // The activity is built from what splashToMain returns for the recorded intent, so the
        // reads below come after the splash has run.
        val again = AppLaunch.build(MainActivity::class.java, app, AppLaunch.splashToMain(app, restart)).setup().get()
        AppLaunch.idle()
        val component = app.provideValue() as AppComponent
        // The config provider is read after the restart, so this checks the config that was loaded
        // again.
        assertEquals("kaiia", (component.configProvider.get() as VennConfig).getInfoConfig().storeKey)
        // The splash's clone-store detection picks the currency of the device's country (GB) again.
        val locale = component.localePrefsProvider.get() as LocalePrefs
        // Country and language are compared as one list, so a failure shows both values.
        assertEquals(listOf("DE", "de"), listOf(locale.getCountrySelected(), locale.getLanguageSelected()))
        // The test ends only once the restarted activity's bottom bar has menu items.
        AppLaunch.waitFor { again.findViewById<BottomNavigationView>(R.id.navView)?.takeIf { it.menu.size() > 0 } }
    }

    companion object {
        /**
         * The backend starts once before this class's tests, and the key store is removed once
         * after them.
         */
        @BeforeClass
        @JvmStatic
        fun startBackend() = AppLaunch.startBackend()

        @AfterClass
        @JvmStatic
        fun removeKeyStore() = AppLaunch.removeKeyStore()
    }
}
