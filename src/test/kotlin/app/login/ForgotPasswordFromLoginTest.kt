/*
 * Takes a guest from a fresh start to the login screen: the account tab, then "Account details".
 * It types the e-mail into the field labelled "Email" and taps "Forgot password?". The shop's
 * reply is observed only through the latest toast that Robolectric recorded. The class setup
 * starts the backend once, and the key store is removed after all tests have run.
 */
package app.login

import account2.AccountFragment
import account2.ComposeNodes
import account.screen.AccountScreenHost
import android.app.Application
import android.content.Context
import com.dorravex.android.ui.AppLaunch
import com.dorravex.kaiia.R
import com.dorravex.ui.basket.AppSandboxTestRunner
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

// From the program's start: on the login screen a guest enters their e-mail and asks for a
// new password; the shop is asked to send the reset mail and the screen says so.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class ForgotPasswordFromLoginTest {

    @Test
    fun aGuestAsksForANewPassword() {
        val app = AppLaunch.startApp()
        // commit() stores the answered push prompt synchronously, before the main screen opens.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("notificationsManaged", true).commit()
        val main = AppLaunch.openMain(app).get()
        main.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.navigation_four
        AppLaunch.idle()
        val account = AppLaunch.waitFor { main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? AccountFragment }
        val host = AppLaunch.waitFor { account.childFragmentManager.findFragmentByTag("Account") as? AccountScreenHost }
        AppLaunch.waitFor { ComposeNodes.texts(host.requireView()).takeIf { "Account details" in it } }
        ComposeNodes.click(host.requireView(), "Account details")
        AppLaunch.idle()
        val login = AppLaunch.waitFor { main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? LoginFragment }

        // The e-mail has to be in the field before the tap, because the reset request is made for
        // whatever the field holds at that moment.
        ComposeNodes.type(login.requireView(), "Email", "ana@example.com")
        ComposeNodes.click(login.requireView(), "Forgot password?")

        // getTextOfLatestToast is null until a toast is shown, so waitFor polls until then. The
        // text, braces included, must match exactly.
        assertEquals("{Instructions has been sent to your email}", AppLaunch.waitFor { ShadowToast.getTextOfLatestToast() })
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
