/*
 * Walks the app from launch to the settings screen. The bottom navigation opens the account tab,
 * its composed "Language and currency" row opens SettingsFragment, and the change-currency button
 * opens an AlertDialog list. The test picks the list's second entry, then reads the selected
 * currency from the session preferences and the country from the locale preferences. Both values
 * are saved before the pick and written back afterwards, so the change stays inside this test.
 */
package presentation.currency

import account.screen.AccountScreenHost
import account2.AccountFragment
import account2.ComposeNodes
import android.app.Application
import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.di.AppComponent
import app.prefs.LocalePrefs
import app.product2.VennSharedPreferences
import app.settings2.SettingsFragment
import com.dorravex.android.ui.AppLaunch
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
import org.robolectric.shadows.ShadowDialog

// From the program's start: the settings screen's currency picker lists the store's
// international pricing options; the picked one (ApplyPricingOptionJob on the main screen's
// currency view model) becomes the selected currency and country.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class, qualifiers = "h2000dp")
class CurrencyPickFromSettingsTest {

    @Test
    fun aPickedPricingOptionBecomesTheCurrencyAndCountry() {
        val app = AppLaunch.startApp()
        // commit() stores the flag synchronously, so it is already set in the default preferences
        // when the main screen opens.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("notificationsManaged", true).commit()
        val main = AppLaunch.openMain(app).get()
        // Selecting the fourth navigation item swaps the account screen into fragmentContainer,
        // and the idle call after it lets that transaction run.
        main.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.navigation_four
        AppLaunch.idle()
        val account = AppLaunch.waitFor { main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? AccountFragment }
        val host = AppLaunch.waitFor { account.childFragmentManager.findFragmentByTag("Account") as? AccountScreenHost }
        // takeIf yields null until the composed texts include the row, so the wait ends only once
        // the row can be clicked.
        AppLaunch.waitFor { ComposeNodes.texts(host.requireView()).takeIf { "Language and currency" in it } }
        ComposeNodes.click(host.requireView(), "Language and currency")
        AppLaunch.idle()
        val settings = AppLaunch.waitFor { main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? SettingsFragment }

        val component = app.provideValue() as AppComponent
        val session = component.getSessionProvider.get() as VennSharedPreferences
        val locale = component.localePrefsProvider.get() as LocalePrefs
        // These are read before the pick so they can be written back at the end.
        val currencyBefore = session.currencyCodeSelected
        val countryBefore = locale.getCountrySelected()
        settings.requireView().findViewById<View>(R.id.changeCurrencyButton).performClick()
        AppLaunch.idle()
        val picker = AppLaunch.waitFor { ShadowDialog.getLatestDialog() as? AlertDialog }
        // Index 1 is checked before it is clicked, so the values asserted below come from "DE /
        // EUR": country DE, currency EUR.
        assertEquals("DE / EUR", picker.listView.adapter.getItem(1))
        shadowOf(picker.listView).performItemClick(1)
        AppLaunch.idle()

        assertEquals("EUR", session.currencyCodeSelected)
        assertEquals("DE", locale.getCountrySelected())
        // The later tests shop in the store's own currency and country.
        session.saveCurrencyCodeSelected(currencyBefore)
        locale.setCountrySelected(countryBefore)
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
