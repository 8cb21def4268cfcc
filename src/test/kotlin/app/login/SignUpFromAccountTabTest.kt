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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

// From the program's start: a guest on the account tab opens the login screen, switches it
// to sign-up, enters a name, e-mail and password and signs up: the shop creates the customer, who
// is then signed in with the new e-mail and password.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class SignUpFromAccountTabTest {

    @Test
    fun aGuestCreatesAnAccountAndIsSignedIn() {
        val login = openSignUp()
        ComposeNodes.type(login.requireView(), "First name", "Cleo")
        ComposeNodes.type(login.requireView(), "Last name", "Dunn")
        ComposeNodes.type(login.requireView(), "Email", "cleo@example.com")
        ComposeNodes.type(login.requireView(), "Password", "secret-cleo")
        // In sign-up mode the control labelled "Sign up" submits the form; the same label is what
        // switched the screen into that mode.
        ComposeNodes.click(login.requireView(), "Sign up")
        val model = login.viewModel
        val customer = AppLaunch.waitFor { model.vennSharedPreferences.customer }
        assertEquals("Cleo", customer.firstName)
        assertEquals("cleo@example.com", customer.email)
        assertTrue(model.shopifySharedPreferences.isLoggedIn())
    }

    // The shop refuses an e-mail that has an account already: the sign-up ends and nobody is signed in.
    @Test
    fun aTakenEmailEndsTheSignUpWithoutSigningIn() {
        val login = openSignUp()
        ComposeNodes.type(login.requireView(), "First name", "Ana")
        ComposeNodes.type(login.requireView(), "Last name", "Other")
        ComposeNodes.type(login.requireView(), "Email", "ana@example.com")
        ComposeNodes.type(login.requireView(), "Password", "another-secret")
        ComposeNodes.click(login.requireView(), "Sign up")
        val model = login.viewModel
        // Checked right after the tap, before any polling, so the loading flag must already be set
        // by the click itself.
        assertTrue(model.loginRegisterState.value.isSignUpLoading)
        // Waits for the refused request to finish and clear the loading flag before checking that
        // nothing was signed in.
        AppLaunch.waitFor { model.loginRegisterState.value.takeIf { !it.isSignUpLoading } }
        assertFalse(model.shopifySharedPreferences.isLoggedIn())
        // The customer record stays null, so a refused sign-up stores nothing.
        assertNull(model.vennSharedPreferences.customer)
    }

    /**
     * Starts the app anew on each call, so each test gets its own launch and main screen.
     */
    private fun openSignUp(): LoginFragment {
        val app = AppLaunch.startApp()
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
        // This first tap only switches the login screen to its sign-up form; waiting for "First
        // name" confirms the switch before any typing.
        ComposeNodes.click(login.requireView(), "Sign up")
        AppLaunch.waitFor { ComposeNodes.texts(login.requireView()).takeIf { "First name" in it } }
        return login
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
