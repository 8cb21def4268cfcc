/*
 * Drives the whole app under the sandbox runner. AppLaunch starts the app, and ConfiguredStart
 * opens main with config overrides: an empty profileLinks array, business registration enabled and
 * two business types. The test then walks from the account tab's Compose row to
 * BusinessRegistrationFragment and fills the form through its view binding. The type comes from a
 * dialog list and the location from a LocationPickerActivity that the test builds itself. Lookups
 * that may not be ready yet are wrapped in AppLaunch.waitFor, and the test uses the values it
 * returns. The companion starts the backend once for the class and removes the key store
 * afterwards.
 */
package app.settings2

import account.screen.AccountScreenHost
import account2.AccountFragment
import account2.ComposeNodes
import android.app.Application
import android.content.Context
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.di.AppComponent
import app.orders.SignedInCustomer
import com.dorravex.android.ui.AppLaunch
import com.dorravex.android.ui.ConfiguredStart
import com.dorravex.android.ui.login.LocationPickerActivity
import com.dorravex.kaiia.R
import com.dorravex.model.api.BusinessRegistration
import com.dorravex.ui.basket.AppSandboxTestRunner
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

// From the program's start: a signed-in customer of a store with business registration, who has
// none yet, opens the account tab's Business details row and gets the registration form; the business
// type comes from the store's list, the branch location from the location picker, and the submitted
// registration is kept at the backend and on the device.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class, qualifiers = "h2000dp")
class BusinessRegistrationFromAccountTabTest {

    @Test
    fun aCustomerRegistersTheirBusiness() {
        val app = AppLaunch.startApp()
        // Committed synchronously before main opens, so the notificationsManaged flag is already
        // in the default preferences when the start reads them.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("notificationsManaged", true).commit()
        SignedInCustomer.keep(app)
        // The hub's own rows (no configured links), with the business details row.
        val main = ConfiguredStart.openMain(app, "profileLinks" to JsonArray(emptyList()), "businessRegistrationEnabled" to JsonPrimitive(true),
            "businessTypes" to ConfiguredStart.json("""[{"businessType": "Restaurant", "key": "restaurant"}, {"businessType": "Hotel", "key": "hotel"}]"""))
        // Selecting navigation_four routes the fragment container to AccountFragment, which the
        // next line waits for.
        main.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.navigation_four
        AppLaunch.idle()
        val account = AppLaunch.waitFor { main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? AccountFragment }
        val host = AppLaunch.waitFor { account.childFragmentManager.findFragmentByTag("Account") as? AccountScreenHost }
        // The row label is awaited before the click, because the Compose tree under the host may
        // not hold it yet.
        AppLaunch.waitFor { ComposeNodes.texts(host.requireView()).takeIf { "Business details" in it } }

        ComposeNodes.click(host.requireView(), "Business details")
        AppLaunch.idle()
        val form = AppLaunch.waitFor { main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? BusinessRegistrationFragment }
        form.binding.businessNameEditText.setText("Casa Ana")
        form.binding.tradeLicenseEditText.setText("TL-42")
        form.binding.vatNumberEditText.setText("ES123")
        // The business type field opens a dialog list built from businessTypes. Item 1 there is
        // Hotel, which is why the expected registration holds the key hotel.
        form.binding.businessTypeEditText.performClick()
        (AppLaunch.waitFor { ShadowDialog.getLatestDialog() } as AlertDialog).listView.performItemClick(null, 1, 1)
        AppLaunch.idle()

        form.binding.branchLocationEditText.performClick()
        // The form starts the picker as an activity. Robolectric only records that intent on main,
        // so the test builds the picker from it.
        val picker = AppLaunch.build(LocationPickerActivity::class.java, app, AppLaunch.waitFor { shadowOf(main).nextStartedActivity }).setup().get()
        picker.findViewById<EditText>(R.id.latitudeEditText).setText("40.4168")
        picker.findViewById<EditText>(R.id.longitudeEditText).setText("-3.7038")
        picker.findViewById<android.view.View>(R.id.pickLocationButton).performClick()
        AppLaunch.idle()
        // Picked coordinates come back with six decimals, so latitude 40.4168 shows as 40.416800
        // and longitude -3.7038 as -3.703800.
        assertEquals("40.416800, -3.703800", form.binding.branchLocationEditText.text.toString())

        // The submit button is an included layout, so the clickable Button is found by R.id.button
        // inside it.
        form.binding.submitButton.findViewById<Button>(R.id.button).performClick()
        // The test types nothing for the second field, so it is expected empty. The other fields
        // are the typed name, the picked latitude and longitude, the Hotel key, the licence and
        // the VAT number.
        val expected = BusinessRegistration("Casa Ana", "", 40.4168, -3.7038, "hotel", "TL-42", "ES123")
        val api = (app.provideValue() as AppComponent).createApiClient().api
        // Both the backend's customer record for token-ana and the form's shared preferences are
        // awaited until each holds exactly the expected registration.
        AppLaunch.waitFor { api.customer("token-ana").blockingGet().businessRegistration?.takeIf { it == expected } }
        AppLaunch.waitFor { form.vennSharedPreferences.getBusinessRegistration()?.takeIf { it == expected } }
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
