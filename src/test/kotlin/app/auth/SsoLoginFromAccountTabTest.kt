package app.auth

import account2.AccountFragment
import account2.ComposeNodes
import account.screen.AccountScreenHost
import android.app.Application
import android.content.Context
import com.dorravex.android.ui.AppLaunch
import app.login.LoginFragment
import com.dorravex.kaiia.R
import com.dorravex.ui.basket.AppSandboxTestRunner
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import auth.Auth0Config
import stubs.server.SignInTenant

// From the program's start: with the sign-in tenant's domain and client id set (the
// com_auth0_domain and auth0_client_id settings that provideIntegrations hands the Auth0 plugin),
// the login screen takes that plugin (the enabled one of priority 3): the customer's e-mail and
// password sign in at the tenant, its ID token is exchanged at the backend through multipass, and
// the shop's token signs the customer in.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class SsoLoginFromAccountTabTest {

    @Test
    fun theLoginScreenSignsInThroughTheSsoProvider() {
        val tenant = SignInTenant().start()
        trust(tenant)
        try {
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
            // The settings as provideIntegrations hands them to the plugin when the login screen's component is made.
            Auth0SsoProvider.apply {
                domain = tenant.domain
                clientId = tenant.clientId
                auth0Config = Auth0Config(domain, clientId)
            }

            ComposeNodes.type(login.requireView(), "Email", "ana@example.com")
            ComposeNodes.type(login.requireView(), "Password", "secret-ana")
            ComposeNodes.click(login.requireView(), "Log in")
            val customer = AppLaunch.waitFor { login.viewModel.vennSharedPreferences.customer }
            assertEquals("Ana", customer.firstName)
            assertEquals("ana@example.com", customer.email)
            // Signed in by the provider's token, not by the shop's password login, which keeps the password.
            val secure = (login.viewModel.secureStorage as app.prefs.CustomerPrefs).preferences
            assertTrue(secure.contains("customerShopifyAccessToken"))
            assertFalse(secure.contains("password"))
            AppLaunch.waitFor { login.viewModel.uiState.value.takeIf { !it.isLoginLoading } }
        } finally {
            tenant.stop()
            Auth0SsoProvider.apply { domain = ""; clientId = "" }
            listOf("javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword", "javax.net.ssl.trustStoreType").forEach { System.clearProperty(it) }
        }
    }

    /** The client trusts the tenant's own certificate, as a device trusts a tenant's. */
    private fun trust(tenant: SignInTenant) {
        System.setProperty("javax.net.ssl.trustStore", tenant.keyStoreFile.path)
        System.setProperty("javax.net.ssl.trustStorePassword", "tenant")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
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
