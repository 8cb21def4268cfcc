/*
 * Walks the app from its start to the account tab, opens SettingsFragment from its Compose row,
 * picks the second spinner entry and confirms the dialog that follows. The restart intent recorded
 * on main is passed through AppLaunch.splashToMain to build a new MainActivity. The kept language
 * is then read from the LocalePrefs behind the app component's localePrefsProvider. The companion
 * starts the backend once for the class and removes the key store after it.
 */
package app.settings2

import account.screen.AccountScreenHost
import account2.AccountFragment
import account2.ComposeNodes
import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import app.di.AppComponent
import app.prefs.LocalePrefs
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
import org.robolectric.shadows.ShadowDialog

// From the program's start: the account tab's settings row opens the settings screen with the
// store's languages, each named in itself; a confirmed language is kept, and the app starts again from
// the splash in it.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class, qualifiers = "h2000dp")
class SettingsFromAccountTabTest {

    @Test
    fun aConfirmedLanguageIsKeptAndTheAppStartsAgain() {
        val app = AppLaunch.startApp()
        // Committed before main opens, so the notificationsManaged flag is set when the start
        // reads the default preferences.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("notificationsManaged", true).commit()
        val main = AppLaunch.openMain(app).get()
        // navigation_four is the tab whose container then holds AccountFragment.
        main.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.navigation_four
        AppLaunch.idle()
        val account = AppLaunch.waitFor { main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? AccountFragment }
        val host = AppLaunch.waitFor { account.childFragmentManager.findFragmentByTag("Account") as? AccountScreenHost }
        AppLaunch.waitFor { ComposeNodes.texts(host.requireView()).takeIf { "Language and currency" in it } }

        ComposeNodes.click(host.requireView(), "Language and currency")
        AppLaunch.idle()
        val settings = AppLaunch.waitFor { main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? SettingsFragment }
        val languages = settings.requireView().findViewById<Spinner>(R.id.languagesSpinner)
        // The spinner lists the store's languages in order, so position 1 is Deutsch.
        assertEquals(listOf("English", "Deutsch"), (0 until languages.count).map { languages.getItemAtPosition(it) })
        // Selecting position 1 raises a confirmation dialog, and only its positive button keeps
        // the choice.
        languages.setSelection(1)
        AppLaunch.idle()
        (AppLaunch.waitFor { ShadowDialog.getLatestDialog() } as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppLaunch.idle()

        // Confirming starts a new activity from main. The test takes the recorded intent, because
        // Robolectric does not run it on its own.
        val restart = AppLaunch.waitFor { shadowOf(main).nextStartedActivity }
        // splashToMain turns the recorded restart intent into main's intent, and the rebuilt main
        // is set up from it.
        val again = AppLaunch.build(MainActivity::class.java, app, AppLaunch.splashToMain(app, restart)).setup().get()
        AppLaunch.idle()
        // Deutsch is kept as the code de.
        assertEquals("de", ((app.provideValue() as AppComponent).localePrefsProvider.get() as LocalePrefs).getLanguageSelected())
        // The restarted main counts as ready once its tab bar has menu items.
        AppLaunch.waitFor { again.findViewById<BottomNavigationView>(R.id.navView)?.takeIf { it.menu.size() > 0 } }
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
