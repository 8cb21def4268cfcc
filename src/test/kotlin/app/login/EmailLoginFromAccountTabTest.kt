/*
 * Drives the whole app under the sandbox runner: it marks the push prompt as answered, opens the
 * main screen with authenticationType set to emailOTP, and follows the account tab to "Account
 * details", which here leads a guest to EmailLoginFragment. The URL the web view loaded is then
 * posted to directly over HttpURLConnection. The <pre> body of the reply goes to the LoginJsBridge
 * that the fragment registered, doing what the page's script would do. Success is read from the
 * view model's stored customer and from the login screen leaving the container.
 */
package app.login

import account2.AccountFragment
import account2.ComposeNodes
import account.screen.AccountScreenHost
import android.app.Application
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.dorravex.android.ui.AppLaunch
import com.dorravex.android.ui.ConfiguredStart
import com.dorravex.kaiia.R
import com.dorravex.ui.basket.AppSandboxTestRunner
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.serialization.json.JsonPrimitive
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// From the program's start: in a store whose customers sign in by their customer account
// (authenticationType emailOTP), a guest's login from the account tab opens the account's sign-in
// page in a web view; the page's answer (the account's tokens, which the web view hands to the
// app's JavaScript bridge) signs the customer in.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class EmailLoginFromAccountTabTest {

    @Test
    fun aGuestSignsInWithTheCustomerAccountPage() {
        val app = AppLaunch.startApp()
        // commit() writes synchronously, so the flag is stored before the main screen opens.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("notificationsManaged", true).commit()
        val main = ConfiguredStart.openMain(app, "authenticationType" to JsonPrimitive("emailOTP"))
        // navigation_four is the account tab, as the AccountFragment wait right after shows.
        main.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.navigation_four
        AppLaunch.idle()
        val account = AppLaunch.waitFor { main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? AccountFragment }
        val host = AppLaunch.waitFor { account.childFragmentManager.findFragmentByTag("Account") as? AccountScreenHost }
        AppLaunch.waitFor { ComposeNodes.texts(host.requireView()).takeIf { "Account details" in it } }
        ComposeNodes.click(host.requireView(), "Account details")
        AppLaunch.idle()
        val login = AppLaunch.waitFor { main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? EmailLoginFragment }
        // The block yields null until a WebView exists under the fragment's view, so waitFor keeps
        // polling.
        val web = AppLaunch.waitFor { ComposeNodes.texts(login.requireView()); webView(login.requireView()) }
        // The shadow's lastLoadedUrl stays null until the web view is asked to load a URL.
        val page = AppLaunch.waitFor { shadowOf(web).lastLoadedUrl }

        // The customer signs in on the page; its answer goes to the bridge the app gave the web view.
        val answer = signIn(page, "ana@example.com", "secret-ana")
        // The name must match the one the fragment registered on the web view; the cast throws if
        // some other object is registered under it.
        val bridge = shadowOf(web).getJavascriptInterface("JavaInterface") as LoginJsBridge
        // Only the text between the first <pre> and the next </pre> is passed; without a <pre>,
        // substringAfter would return the whole reply.
        bridge.processHTML(answer.substringAfter("<pre>").substringBefore("</pre>"))

        val customer = AppLaunch.waitFor { login.viewModel.vennSharedPreferences.customer }
        assertEquals("ana@example.com", customer.email)
        // Waits until the container holds a fragment other than the login screen, meaning the
        // sign-in moved the app on.
        AppLaunch.waitFor { main.supportFragmentManager.findFragmentById(R.id.fragmentContainer).takeIf { it !is EmailLoginFragment } }
    }

    /**
     * Depth-first search that returns the first WebView under view, or null if there is none.
     */
    private fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Setting doOutput before writing sends the form as the POST body; reading inputStream throws
     * an IOException if the server answers with an error status.
     */
    private fun signIn(page: String, email: String, password: String): String {
        val connection = URL(page).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write("email=$email&password=$password".toByteArray()) }
        return connection.inputStream.use { it.readBytes().decodeToString() }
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
