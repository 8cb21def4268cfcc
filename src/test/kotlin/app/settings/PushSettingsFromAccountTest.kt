/*
 * Starts the app with notificationsManaged set in its default preferences, opens the fourth bottom
 * navigation tab and, inside its AccountFragment, the AccountScreenHost tagged Account. Clicking
 * Notifications puts PushNotificationFragment in the main container. After Morning reminder is
 * toggled, the test reads back the settings that fragment's preference store kept.
 */
package app.settings

import account2.AccountFragment
import account2.ComposeNodes
import account.screen.AccountScreenHost
import android.app.Application
import android.content.Context
import com.dorravex.android.ui.AppLaunch
import com.dorravex.kaiia.R
import com.dorravex.model.config.PushSettingType
import com.dorravex.ui.basket.AppSandboxTestRunner
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

// From the program's start: the account hub's Notifications row opens the push
// preferences with the store's settings, and switching one off is kept on the device.
@RunWith(AppSandboxTestRunner::class)
// A tall screen, so that the hub's lazy list composes all its rows.
@Config(application = Application::class, qualifiers = "h1600dp")
class PushSettingsFromAccountTest {

    @Test
    fun aPushSettingSwitchedOffIsKept() {
        val app = AppLaunch.startApp()
        // Written and committed before the main activity is opened, so the flag is already in
        // place when the screens read it.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("notificationsManaged", true).commit()
        val main = AppLaunch.openMain(app).get()
        main.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.navigation_four
        // Runs pending main-thread work so that the tab switch's fragment change takes effect
        // before the lookup.
        AppLaunch.idle()
        val account = AppLaunch.waitFor { main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? AccountFragment }
        val host = AppLaunch.waitFor { account.childFragmentManager.findFragmentByTag("Account") as? AccountScreenHost }
        AppLaunch.waitFor { ComposeNodes.texts(host.requireView()).takeIf { "Notifications" in it } }

        ComposeNodes.click(host.requireView(), "Notifications")
        AppLaunch.idle()
        val screen = AppLaunch.waitFor { main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? PushNotificationFragment }
        AppLaunch.waitFor { ComposeNodes.texts(screen.requireView()).takeIf { "Morning reminder" in it } }
        // The other two rows must be shown as well.
        assertTrue(ComposeNodes.texts(screen.requireView()).containsAll(listOf("All notifications", "New arrivals")))

        // Idling afterwards lets the toggle's write finish before the stored settings are read.
        ComposeNodes.toggle(screen.requireView(), "Morning reminder")
        AppLaunch.idle()

        val kept = screen.vennSharedPreferences.getLocalPushSettings().associate { it.type to it.isEnable }
        // Only MorningReminder is false after the toggle; the other two types stay true.
        assertEquals(mapOf(PushSettingType.AllPush to true, PushSettingType.MorningReminder to false, PushSettingType.Topic to true), kept)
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
