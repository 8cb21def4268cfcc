/*
 * Seeds a signed-in session into the app's preferences before the main screen opens. The test then
 * walks the account tab to the Orders list and into one order, matching Compose text nodes at each
 * step. SignedInCustomer writes two stores reached through the app's component. The customer
 * preferences get the username, password, access token and customer id, and the session store gets
 * the email and the saved customer. The list is awaited until both order numbers show, and the
 * detail screen until a price shows.
 */
package app.orders

import account2.AccountFragment
import account2.ComposeNodes
import account.screen.AccountScreenHost
import android.app.Application
import android.content.Context
import app.di.AppComponent
import app.fragments.OrdersFragment
import app.orders.ui.OrderFragment
import app.prefs.CustomerPrefs
import app.prefs.PreferenceStore
import com.dorravex.android.application.MainApplication
import com.dorravex.android.ui.AppLaunch
import com.dorravex.kaiia.R
import com.dorravex.model.config.Customer
import com.dorravex.ui.basket.AppSandboxTestRunner
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

// From the program's start: a customer whose session is kept on the device opens the
// account tab's Orders row, sees their orders from the backend stand-in and opens one.
@RunWith(AppSandboxTestRunner::class)
// A tall screen: the hub lists the Orders row below the first screenful.
@Config(application = Application::class, qualifiers = "h2000dp")
class OrdersFromAccountTabTest {

    @Test
    fun aSignedInCustomerOpensTheirOrdersAndAnOrderFromTheAccountTab() {
        val app = AppLaunch.startApp()
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("notificationsManaged", true).commit()
        // Needs the application from startApp for its component, and runs before openMain, so the
        // session exists when the main screen is built.
        SignedInCustomer.keep(app)
        val main = AppLaunch.openMain(app).get()
        // Selecting the fourth tab as a tap would reaches the account fragment in the main
        // container.
        main.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.navigation_four
        AppLaunch.idle()
        val account = AppLaunch.waitFor { main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? AccountFragment }
        val host = AppLaunch.waitFor { account.childFragmentManager.findFragmentByTag("Account") as? AccountScreenHost }
        AppLaunch.waitFor { ComposeNodes.texts(host.requireView()).takeIf { "Orders" in it } }

        ComposeNodes.click(host.requireView(), "Orders")
        AppLaunch.idle()
        val orders = AppLaunch.waitFor { main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? OrdersFragment }
        // Order numbers are matched as substrings, so a row's text may hold more than the number;
        // the wait lasts until both rows are present.
        val list = AppLaunch.waitFor { ComposeNodes.texts(orders.requireView()).takeIf { t -> t.any { "1002" in it } && t.any { "1001" in it } } }

        // The click is given the full row text found above, not the bare number.
        ComposeNodes.click(orders.requireView(), list.first { "1001" in it })
        AppLaunch.idle()
        val order = AppLaunch.waitFor { main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? OrderFragment }
        // The wait is on the price appearing. The order number is then checked in the same
        // snapshot, which also serves as the failure message.
        val detail = AppLaunch.waitFor { ComposeNodes.texts(order.requireView()).takeIf { t -> t.any { "180.00" in it } } }
        assertTrue("$detail", detail.any { "1001" in it })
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

/** A customer signed in on an earlier run of the app. */
object SignedInCustomer {
    /** What a sign-in leaves on the device: the shop's token and credentials, and the customer's record. */
    fun keep(app: MainApplication) {
        // The component is cast to AppComponent to reach the preference providers.
        val component = app.provideValue() as AppComponent
        (component.customerPrefsProvider.get() as CustomerPrefs).preferences.edit()
            .putString("username", "ana@example.com").putString("password", "secret-ana")
            .putString("customerShopifyAccessToken", "token-ana").putString("customerId", "1").commit()
        val venn = component.getSessionProvider.get() as PreferenceStore
        venn.sharedPreferences.edit().putString("email", "ana@example.com").commit()
        // The customer id is kept in two forms: the customer preferences hold 1, and the saved
        // customer holds a global id.
        venn.saveCustomer(Customer(id = "gid://shopify/Customer/1", email = "ana@example.com", firstName = "Ana"))
    }
}
