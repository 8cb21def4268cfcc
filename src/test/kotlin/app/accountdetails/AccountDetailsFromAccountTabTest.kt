package app.accountdetails

import account.screen.AccountScreenHost
import account2.AccountFragment
import account2.ComposeNodes
import android.app.Application
import android.content.Context
import android.widget.Button
import app.di.AppComponent
import app.orders.SignedInCustomer
import app.prefs.PreferenceStore
import com.dorravex.android.ui.AppLaunch
import com.dorravex.android.ui.account.PhoneNumberView
import com.dorravex.kaiia.R
import com.dorravex.ui.basket.AppSandboxTestRunner
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

// From the program's start: a signed-in customer opens the account tab's Account details row,
// sees their details in the form, changes their name and saves: the backend stand-in keeps it, and
// the customer the app fetches back is kept on the device.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class, qualifiers = "h2000dp")
class AccountDetailsFromAccountTabTest {

    @Test
    fun aSignedInCustomerSavesANewName() {
        val app = AppLaunch.startApp()
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("notificationsManaged", true).commit()
        SignedInCustomer.keep(app)
        val venn = (app.provideValue() as AppComponent).getSessionProvider.get() as PreferenceStore
        val main = AppLaunch.openMain(app).get()
        main.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.navigation_four
        AppLaunch.idle()
        val account = AppLaunch.waitFor { main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? AccountFragment }
        val host = AppLaunch.waitFor { account.childFragmentManager.findFragmentByTag("Account") as? AccountScreenHost }
        AppLaunch.waitFor { ComposeNodes.texts(host.requireView()).takeIf { "Account details" in it } }

        ComposeNodes.click(host.requireView(), "Account details")
        AppLaunch.idle()
        val details = AppLaunch.waitFor { main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? AccountDetailsFragment }
        assertEquals("ana@example.com", details.binding.emailAddressEditText.text.toString())
        details.binding.firstNameEditText.setText("Anna")
        details.binding.lastNameEditText.setText("Lopez")
        details.binding.saveButton.findViewById<Button>(R.id.button).performClick()

        AppLaunch.waitFor { venn.customer?.takeIf { it.firstName == "Anna" } }

        // The backend stand-in serves every test class of the run: the customer gets their name back.
        details.binding.firstNameEditText.setText("Ana")
        details.binding.saveButton.findViewById<Button>(R.id.button).performClick()
        AppLaunch.waitFor { venn.customer?.takeIf { it.firstName == "Ana" } }
    }

    // The store config names a default country (GB): a phone number view made with a listener and
    // read-only still reports the typed number and takes no typing.
    @Test
    fun aReadOnlyPhoneNumberViewOnTheDefaultCountryReportsItsNumber() {
        val main = AppLaunch.openMain(AppLaunch.startApp()).get()
        val numbers = mutableListOf<String>()
        val view = PhoneNumberView(main, null, { numbers.add(it) }, false)
        view.binding.trailingView.setText("7700900123")

        assertEquals("+447700900123", numbers.lastOrNull())
        assertFalse(view.binding.trailingView.isEnabled)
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
