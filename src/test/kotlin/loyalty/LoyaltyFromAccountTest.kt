/*
 * Drives the Rewards row twice. As a guest, the tap opens the login screen, where the test types
 * credentials and waits for a stored customer. After leaving and re-entering the account tab, the
 * same tap opens the fragment tagged loyalty_fragment, whose text must show 320 points and Silver.
 * hub() does the tab switch and waits until the Rewards row is composed.
 */
package loyalty

import account.screen.AccountScreenHost
import android.app.Application
import android.content.Context
import app.login.LoginFragment
import account2.AccountFragment
import account2.ComposeNodes
import com.dorravex.android.ui.AppLaunch
import com.dorravex.android.ui.MainActivity
import com.dorravex.kaiia.R
import com.dorravex.ui.basket.AppSandboxTestRunner
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

// From the program's start: the hub's Rewards row (the native loyalty link) asks a guest to
// sign in; once signed in, it opens the loyalty dashboard with the customer's points and tier from
// the backend's loyalty summary.
@RunWith(AppSandboxTestRunner::class)
// A tall screen, so that the hub's lazy list composes all its rows.
@Config(application = Application::class, qualifiers = "h1600dp")
class LoyaltyFromAccountTest {

    /**
     * Looked up again on each call rather than kept, because the second call comes after the tab
     * has been switched away and back.
     */
    private fun hub(main: MainActivity): AccountScreenHost {
        main.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.navigation_four
        AppLaunch.idle()
        val account = AppLaunch.waitFor { main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? AccountFragment }
        val host = AppLaunch.waitFor { account.childFragmentManager.findFragmentByTag("Account") as? AccountScreenHost }
        AppLaunch.waitFor { ComposeNodes.texts(host.requireView()).takeIf { "Rewards" in it } }
        return host
    }

    @Test
    fun aSignedInCustomerSeesTheirPoints() {
        val app = AppLaunch.startApp()
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("notificationsManaged", true).commit()
        val main = AppLaunch.openMain(app).get()
        ComposeNodes.click(hub(main).requireView(), "Rewards")
        AppLaunch.idle()
        // Waits until the container holds the login screen; the cast yields null while another
        // fragment is there.
        val login = AppLaunch.waitFor { main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? LoginFragment }
        ComposeNodes.type(login.requireView(), "Email", "ana@example.com")
        ComposeNodes.type(login.requireView(), "Password", "secret-ana")
        ComposeNodes.click(login.requireView(), "Log in")
        // The customer in the login view model's preferences turns non-null once the sign-in has
        // finished.
        AppLaunch.waitFor { login.viewModel.vennSharedPreferences.customer }

        // Leaves the account tab, so that hub() selects it again and finds the hub after sign-in.
        main.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.navigation_one
        AppLaunch.idle()
        ComposeNodes.click(hub(main).requireView(), "Rewards")
        AppLaunch.idle()
        val dashboard = AppLaunch.waitFor { main.supportFragmentManager.findFragmentByTag("loyalty_fragment") as? LoyaltyMarketingContainer }
        // Silver is checked in the same text list that first held 320 points.
        val texts = AppLaunch.waitFor { ComposeNodes.texts(dashboard.requireView()).takeIf { "320 points" in it } }
        assertTrue("Silver" in texts)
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
