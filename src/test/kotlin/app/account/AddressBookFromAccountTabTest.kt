package app.account

import account.screen.AccountScreenHost
import account2.AccountFragment
import account2.ComposeNodes
import android.app.Application
import android.content.Context
import app.di.AppComponent
import app.orders.SignedInCustomer
import app.prefs.PreferenceStore
import com.dorravex.android.ui.AppLaunch
import com.dorravex.kaiia.R
import com.dorravex.model.theme.account.Address
import com.dorravex.ui.basket.AppSandboxTestRunner
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

// From the program's start: a signed-in customer opens the account tab's Addresses row and sees
// their address book as the backend stand-in keeps it; making another address the default, then
// deleting it, goes to the backend, and the book and the stored customer follow; editing the other in the form does too.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class, qualifiers = "h2000dp")
class AddressBookFromAccountTabTest {

    @Test
    fun aSignedInCustomerChangesTheDefaultAddressAndDeletesOne() {
        val app = AppLaunch.startApp()
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("notificationsManaged", true).commit()
        SignedInCustomer.keep(app)
        // The sign-in kept the customer with their addresses, as the backend stand-in has them.
        val venn = (app.provideValue() as AppComponent).getSessionProvider.get() as PreferenceStore
        val home = Address(id = "gid://shopify/MailingAddress/home", addressLine1 = "Calle Mayor 1", city = "Madrid")
        val work = Address(id = "gid://shopify/MailingAddress/work", addressLine1 = "Gran Via 2", city = "Madrid")
        venn.saveCustomer(venn.customer!!.copy(addresses = listOf(home, work), shippingAddress = home))
        val main = AppLaunch.openMain(app).get()
        main.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.navigation_four
        AppLaunch.idle()
        val account = AppLaunch.waitFor { main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? AccountFragment }
        val host = AppLaunch.waitFor { account.childFragmentManager.findFragmentByTag("Account") as? AccountScreenHost }

        ComposeNodes.click(host.requireView(), "Addresses")
        AppLaunch.idle()
        val book = AppLaunch.waitFor { main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? AccountAddressesFragment }
        AppLaunch.waitFor { ComposeNodes.texts(book.requireView()).takeIf { "Calle Mayor 1" in it && "Gran Via 2" in it && "Default" in it } }

        ComposeNodes.click(book.requireView(), "Set as default")
        AppLaunch.waitFor { venn.customer?.shippingAddress?.takeIf { it.id == "gid://shopify/MailingAddress/work" } }
        ComposeNodes.click(book.requireView(), "Delete")
        val texts = AppLaunch.waitFor { ComposeNodes.texts(book.requireView()).takeIf { "Gran Via 2" !in it } }
        assertEquals(listOf("gid://shopify/MailingAddress/home"), venn.customer!!.addresses.map { it.id })
        assertEquals(true, "Calle Mayor 1" in texts)

        // Edit opens the add/edit form on the address, prefilled (the saved street and postcode stay); saving sends the change to the backend.
        ComposeNodes.click(book.requireView(), "Edit")
        AppLaunch.idle()
        val form = AppLaunch.waitFor {
            main.supportFragmentManager.findFragmentById(R.id.fragmentContainer)
                ?.takeIf { it.javaClass.name == "address.edit.AddOrEditAddressFragment" }
        }
        AppLaunch.waitFor { ComposeNodes.texts(form.requireView()).takeIf { "City" in it } }
        ComposeNodes.type(form.requireView(), "City", "Sevilla")
        ComposeNodes.click(form.requireView(), "Save changes")
        AppLaunch.waitFor { venn.customer?.addresses?.singleOrNull()?.takeIf { it.city == "Sevilla" && it.zip == "28013" && it.addressLine1 == "Calle Mayor 1" } }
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
