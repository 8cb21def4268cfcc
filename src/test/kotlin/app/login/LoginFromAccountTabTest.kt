package app.login

import account2.AccountFragment
import account2.ComposeNodes
import account.screen.AccountScreenHost
import android.app.Application
import android.content.Context
import com.dorravex.android.ui.AppLaunch
import com.dorravex.android.ui.ConfiguredStart
import com.dorravex.android.ui.MainActivity
import com.dorravex.kaiia.R
import com.dorravex.ui.basket.AppSandboxTestRunner
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

// From the program's start: a guest on the account tab asks for their details, signs in on
// the login screen with the shop's e-mail and password, and the shop's token, the customer's id
// and the backend's customer record are kept: the customer is signed in.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class LoginFromAccountTabTest {

    @Test
    fun aGuestSignsInFromTheAccountTab() {
        val app = AppLaunch.startApp()
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("notificationsManaged", true).commit()
        val main = AppLaunch.openMain(app).get()
        val login = openLoginFromAccountTab(main)

        ComposeNodes.type(login.requireView(), "Email", "ana@example.com")
        ComposeNodes.type(login.requireView(), "Password", "secret-ana")
        ComposeNodes.click(login.requireView(), "Log in")
        val model = login.viewModel
        val customer = AppLaunch.waitFor { model.vennSharedPreferences.customer }
        assertEquals("Ana", customer.firstName)
        assertTrue(model.shopifySharedPreferences.isLoggedIn())
        assertEquals("1", AppLaunch.waitFor { model.shopifySharedPreferences.customerId })
    }

    // The same sign-in on a store whose login screen is the one-form (Euler) style: the guest's
    // e-mail and password are typed into that form's fields.
    @Test
    fun aGuestSignsInOnTheOneFormLogin() {
        val app = AppLaunch.startApp()
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("notificationsManaged", true).commit()
        val main = ConfiguredStart.openMain(app,
            "screenConfigurations" to ConfiguredStart.json("""{"profile": "hypatia", "basket": "hypatia", "loginScreen": "euler"}"""))
        val login = openLoginFromAccountTab(main)
        AppLaunch.waitFor { ComposeNodes.texts(login.requireView()).takeIf { "Email" in it } }

        ComposeNodes.type(login.requireView(), "Email", "ana@example.com")
        ComposeNodes.type(login.requireView(), "Password", "secret-ana")
        ComposeNodes.click(login.requireView(), "Log in")
        val model = login.viewModel
        assertEquals("Ana", AppLaunch.waitFor { model.vennSharedPreferences.customer }.firstName)
        assertTrue(model.shopifySharedPreferences.isLoggedIn())
    }

    // The guest's way to the login screen: the account tab, then "Account details".
    private fun openLoginFromAccountTab(main: MainActivity): LoginFragment {
        main.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.navigation_four
        AppLaunch.idle()
        val account = AppLaunch.waitFor { main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? AccountFragment }
        val host = AppLaunch.waitFor { account.childFragmentManager.findFragmentByTag("Account") as? AccountScreenHost }
        AppLaunch.waitFor { ComposeNodes.texts(host.requireView()).takeIf { "Account details" in it } }
        ComposeNodes.click(host.requireView(), "Account details")
        AppLaunch.idle()
        return AppLaunch.waitFor { main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? LoginFragment }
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
