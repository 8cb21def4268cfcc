/*
 * Drives the app from launch to the account hub's members' page row, which first sends a guest to
 * the login and, after sign-in, opens a web view. The test signs in through the login's fields and
 * waits for a stored customer. It then taps the row again and checks two things: the web view's
 * address holds the page's address in Base64 after the backend's authorized-url prefix, and a link
 * to the API host loads with the store key and customer email headers. The class starts the
 * backend once before its tests and removes the key store after them.
 */
package account2

import account.screen.AccountScreenHost
import android.app.Application
import android.content.Context
import android.net.Uri
import android.util.Base64
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.login.LoginFragment
import app.ui2.WebViewFragment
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

// From the program's start: the hub's authorized page row asks a guest to sign in; once
// signed in, it opens the store's page through the backend's authorized address (the page's
// address in Base64) in the app's web view.
@RunWith(AppSandboxTestRunner::class)
// A tall screen, so that the hub's lazy list composes all its rows.
@Config(application = Application::class, qualifiers = "h1600dp")
class AuthorizedPageTest {

    /**
     * Selects the account tab, then waits in turn for the account fragment, its "Account" child
     * host and the row's label. Each wait needs the one before it, so the returned host has
     * already composed the row.
     */
    private fun hub(main: MainActivity): AccountScreenHost {
        main.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.navigation_four
        AppLaunch.idle()
        val account = AppLaunch.waitFor { main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? AccountFragment }
        val host = AppLaunch.waitFor { account.childFragmentManager.findFragmentByTag("Account") as? AccountScreenHost }
        AppLaunch.waitFor { ComposeNodes.texts(host.requireView()).takeIf { "Members' page" in it } }
        return host
    }

    @Test
    fun aSignedInCustomerOpensTheAuthorizedPage() {
        val app = AppLaunch.startApp()
        // Marks push permissions as answered so that the onboarding goes on to the start screen
        // instead of stopping at the prompt.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("notificationsManaged", true).commit()
        val main = AppLaunch.openMain(app).get()
        ComposeNodes.click(hub(main).requireView(), "Members' page")
        AppLaunch.idle()
        val login = AppLaunch.waitFor { main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? LoginFragment }
        ComposeNodes.type(login.requireView(), "Email", "ana@example.com")
        ComposeNodes.type(login.requireView(), "Password", "secret-ana")
        ComposeNodes.click(login.requireView(), "Log in")
        // Waits until the login has stored a customer; a tap before that would open the login
        // again.
        AppLaunch.waitFor { login.viewModel.vennSharedPreferences.customer }

        // Leaves the login through another tab, so that hub() can select the account tab afresh
        // for the signed-in tap.
        main.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.navigation_one
        AppLaunch.idle()
        ComposeNodes.click(hub(main).requireView(), "Members' page")
        AppLaunch.idle()
        val page = AppLaunch.waitFor { main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? WebViewFragment }
        val url = page.requireArguments().getString("WEB_URL")!!
        // Drops the backend prefix to keep only the Base64 value; Base64.decode with flags 0
        // (DEFAULT) turns it back into the page's address.
        val target = url.substringAfter("http://localhost:8787/shopify/authorized-url?url=")
        assertEquals("http://localhost:8787/pages/about", String(Base64.decode(target, 0)))

        // A link in the page to the API host loads with the store and customer headers.
        val web = page.requireView().findViewById<WebView>(R.id.webView)
        val link = "https://api.shopapp.example/loyalty/dashboard"
        // Calls the web view client directly, as a tapped link would, with a main-frame GET
        // request.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(link)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders(): Map<String, String> = HashMap()
        })
        // The shadow's last load records the address and the extra headers passed with it.
        assertEquals(link, shadowOf(web).lastLoadedUrl)
        assertEquals(page.constants.getStoreKey(), shadowOf(web).lastAdditionalHttpHeaders["storekey"])
        assertEquals("ana@example.com", shadowOf(web).lastAdditionalHttpHeaders["customerEmail"])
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
