/*
 * Signs in a customer made only for this test by writing its id, email and token into the app's
 * own preference objects. It then opens the main screen with a profileLinks config that holds just
 * the delete link, and walks the account tab to the confirm dialog. After the positive button is
 * clicked, it waits for the session customer to clear, then checks that the access token is gone
 * and that the backend answers 404 for the email.
 */
package deletion

import account.screen.AccountScreenHost
import account2.AccountFragment
import account2.ComposeNodes
import android.app.Application
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.di.AppComponent
import app.prefs.CustomerPrefs
import app.prefs.PreferenceStore
import com.dorravex.android.ui.AppLaunch
import com.dorravex.android.ui.ConfiguredStart
import com.dorravex.kaiia.R
import com.dorravex.model.config.Customer
import com.dorravex.model.shared.defaultJson
import com.dorravex.ui.basket.AppSandboxTestRunner
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

// The delete-account step from the program's start: a signed-in customer (one of their own, made
// at the backend stand-in for this test, as the other tests share the store's customers) taps the
// account tab's Delete account row of the store's profile links and confirms: the backend no longer
// holds them, and the app is signed out.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class, qualifiers = "h2000dp")
class DeleteAccountFromAccountTabTest {

    @Test
    fun aConfirmedDeletionRemovesTheCustomerAndSignsOut() {
        val app = AppLaunch.startApp()
        // commit() writes synchronously, so the flag is stored before the main screen starts.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("notificationsManaged", true).commit()
        val http = OkHttpClient()
        val base = app.getString(R.string.base_url)
        val email = "delete-me@example.com"
        // POSTs the new customer to the local backend and reads the id from the JSON reply;
        // getValue throws if the reply has no id.
        val id = http.newCall(Request.Builder().url("$base/save-new-customer")
            .post("""{"email": "$email", "firstName": "Dee"}""".toRequestBody("application/json".toMediaType())).build())
            .execute().use { defaultJson.parseToJsonElement(it.body!!.string()).jsonObject.getValue("id").jsonPrimitive.content }
        // Takes the preference objects from the app's component, so the values written next are
        // the ones the screens read.
        val component = app.provideValue() as AppComponent
        val shop = component.customerPrefsProvider.get() as CustomerPrefs
        // The check further down expects hasAccessToken to be false once the deletion has signed
        // the customer out.
        shop.preferences.edit().putString("username", email).putString("customerShopifyAccessToken", "token-dee").commit()
        val venn = component.getSessionProvider.get() as PreferenceStore
        venn.saveCustomer(Customer(id = id, email = email, firstName = "Dee"))

        val main = ConfiguredStart.openMain(app, "profileLinks" to ConfiguredStart.json(
            """[{"title": "Account", "links": [{"type": "deleteAccount", "title": "Delete account"}]}]"""))
        main.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.navigation_four
        AppLaunch.idle()
        // Each waitFor retries until its block returns non-null, so the account fragment, its host
        // and the Delete account text are found in that order.
        val account = AppLaunch.waitFor { main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? AccountFragment }
        val host = AppLaunch.waitFor { account.childFragmentManager.findFragmentByTag("Account") as? AccountScreenHost }
        AppLaunch.waitFor { ComposeNodes.texts(host.requireView()).takeIf { "Delete account" in it } }

        ComposeNodes.click(host.requireView(), "Delete account")
        AppLaunch.idle()
        (AppLaunch.waitFor { ShadowDialog.getLatestDialog() } as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // takeIf gives null until the session's customer is cleared, and that null is what keeps
        // waitFor waiting.
        AppLaunch.waitFor { true.takeIf { venn.customer == null } }
        assertFalse(shop.hasAccessToken())
        assertEquals(404, http.newCall(Request.Builder().url("$base/customer?email=$email").build()).execute().use { it.code })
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
