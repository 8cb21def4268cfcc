package account2

import android.app.Application
import android.content.Context
import account.screen.AccountScreenHost
import app.login.LoginFragment
import com.dorravex.android.ui.AppLaunch
import com.dorravex.kaiia.R
import com.dorravex.ui.basket.AppSandboxTestRunner
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

// From the program's start: the launcher opens the main screen, the fourth tab (account)
// opens the account hub through the tab's link, the hub lists the built-in menu of the store
// config, and a guest's tap on a row of their own data opens the login first.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class AccountTabTest {

    @Test
    fun theAccountTabOpensTheHubWhoseOwnDataRowsAskAGuestToSignIn() {
        val app = AppLaunch.startApp()
        // Push permissions were already answered: the onboarding goes on with the start screen.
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
        assertTrue(ComposeNodes.texts(login.requireView()).containsAll(listOf("Email", "Password")))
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
