package app.settings2

import android.app.Application
import androidx.appcompat.app.AlertDialog
import com.dorravex.android.ui.AppLaunch
import com.dorravex.android.ui.account.addresses.singleAddressScreen.BillingShippingAddressView
import com.dorravex.model.theme.account.Address
import com.dorravex.ui.basket.AppSandboxTestRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

// The address form's emirate list (the single billing/shipping form) after the program's start: for a UAE
// address the emirate field opens the list of emirates, and the picked one becomes the address's province.
// No built screen places the form yet (its fragment, account/address/AddressFragment, is left out), so the
// main activity holds it here.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class, qualifiers = "h2000dp")
class EmirateListTest {

    @Test
    fun theEmirateFieldPicksFromTheEmirates() {
        val main = AppLaunch.openMain(AppLaunch.startApp()).get()
        val form = BillingShippingAddressView(main, null)
        main.setContentView(form)
        val address = form.binding.billingAddressView
        address.setupAddress(Address(addressLine1 = "Sheikh Zayed Road 1", city = "Dubai", countryCode = "AE"))

        address.binding.emirateEditText.performClick()
        val list = AppLaunch.waitFor { ShadowDialog.getLatestDialog() as? AlertDialog }
        assertEquals("Dubai", list.listView.adapter.getItem(1))
        list.listView.performItemClick(null, 1, 1)
        AppLaunch.idle()
        assertEquals("Dubai", address.getAddress().province)
    }

    // Outside the Emirates the province goes to the county field and the country field keeps the country.
    @Test
    fun aProvinceOutsideTheEmiratesKeepsTheCountry() {
        val main = AppLaunch.openMain(AppLaunch.startApp()).get()
        val form = BillingShippingAddressView(main, null)
        main.setContentView(form)
        val address = form.binding.billingAddressView
        address.setupAddress(Address(addressLine1 = "1 High Street", city = "Canterbury", province = "Kent", countryCode = "GB"))

        val saved = address.getAddress()
        assertEquals("Kent", saved.province)
        assertEquals("United Kingdom", saved.country)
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
