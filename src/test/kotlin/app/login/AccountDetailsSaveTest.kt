/*
 * Builds the account-details view model by hand from the app's own classes: an OkHttp client that
 * stamps every request with the customer's id header, a Retrofit over the local backend, a
 * PreferenceStore holding the stored customer, and an inline VennConfig over an empty InfoConfig.
 * The first round types a blank first name and checks that the form reports the error while the
 * stored customer and the registration relay stay untouched. The second round fills in valid
 * fields and blocks on the relay, which is the only signal that the save's round trip has ended.
 * The class setup must install the key store and start the backend before any call.
 */
package app.login

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import app.di.InfoConfigFileCache
import app.di.LocaleUtil
import app.di.StorefrontClientProvider
import app.di.UserDataResetter
import app.model.form.ContactField
import app.prefs.CustomerPrefs
import app.prefs.InMemoryKeyStore
import app.prefs.LocalePrefs
import app.product2.VennConfig
import app.settings2.AuthDependencies
import app.util.format.IoSchedulerProvider
import app.util.format.PhoneNumberFormatter
import app.view.inject.Scheduler
import com.dorravex.android.ui.account.accountdetails.presentation.AccountDetailsViewModel
import com.dorravex.model.config.Customer
import com.dorravex.model.config.InfoConfig
import com.dorravex.model.config.ThemeConfig
import shopify.login.ShopifyConfig
import shopify.login.ShopifyGraphClientHolder
import shopify.login.ShopifyStorefrontHolder
import app.network2.LocalBackend
import app.network2.VennApiClient
import app.prefs.PreferenceStore
import app.product2.ShopifySharedPreferences
import app.result2.ResultCallAdapterFactory
import com.dorravex.kaiia.R
import com.dorravex.model.api.login.EmailLoginData
import com.dorravex.model.shared.defaultJson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.kotlinx.serialization.asConverterFactory

// The account-details form checks its fields, and saving sends them to the backend, fetches
// the customer again and keeps it on the device for the account screens (the local backend
// stand-in); a blank name is refused before any call.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountDetailsSaveTest {

    @Test
    fun savedDetailsComeBackAsTheStoredCustomer() {
        val context = RuntimeEnvironment.getApplication()
        // The signed-in customer, as the backend knows the caller.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("customerId", "gid://shopify/Customer/1").build())
        }.build()
        // Retrofit asks its call adapter factories in the order they were added, so
        // ResultCallAdapterFactory gets first claim on each service method's return type, and
        // RxJava3 handles the rest.
        val retrofit = Retrofit.Builder()
            .baseUrl(context.getString(R.string.base_url))
            .client(client)
            .addCallAdapterFactory(ResultCallAdapterFactory())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(defaultJson.asConverterFactory("application/json".toMediaType()))
            .build()
        val prefs = PreferenceStore(context.getSharedPreferences("venn", Context.MODE_PRIVATE))
        val account = context.getSharedPreferences("account", Context.MODE_PRIVATE)
        // The fake account preferences return the same customer id the header carries and report
        // no access token; saving login data does nothing.
        val repository = CustomerRepository(VennApiClient(retrofit), prefs, object : ShopifySharedPreferences {
            override fun getPreferences(): SharedPreferences = account
            override fun getUsername() = "ana@example.com"
            override fun getCustomerId() = "gid://shopify/Customer/1"
            override fun hasAccessToken() = false
            override fun getEmailUserLoginData(): EmailLoginData? = null
            override fun saveEmailUserLoginData(emailUserLoginData: EmailLoginData?) {}
        })
        // Subscribing now, before any field changes, means every emission from the saves below is
        // counted, including any from the refused one.
        val notified = repository.registrationRelay.test()
        // Decoding "{}" builds an InfoConfig purely from its defaults; the theme is read from that
        // same object, so every config lookup sees default values.
        val info = defaultJson.decodeFromString(InfoConfig.serializer(), "{}")
        val config = object : VennConfig {
            override fun getInfoConfig(): InfoConfig = info
            override fun getTheme2(): ThemeConfig = info.theme
            override fun isProductCellStyleNotPlp() = true
            override fun isProductListNotV1() = true
            override fun reset() {}
        }
        val storefront = StorefrontClientProvider(context, config)
        val customerPrefs = CustomerPrefs(context)
        // The resetter is needed only because LocaleUtil takes one, and the phone formatter needs
        // LocaleUtil; its last argument is a lambda that returns an empty set.
        val resetter = UserDataResetter(
            InfoConfigFileCache(context), prefs, customerPrefs,
            AuthDependencies(customerPrefs, ShopifyStorefrontHolder(storefront), ShopifyConfig(customerPrefs, storefront), VennApiClient(retrofit), Scheduler(), context),
        ) { emptySet() }
        // Seeds last name "Old" so the first round can show a refused save left it alone and the
        // second can show "Lopez" replaced it.
        prefs.saveCustomer(Customer(email = "ana@example.com", firstName = "Ana", lastName = "Old"))
        val viewModel = AccountDetailsViewModel(
            prefs, config, PhoneNumberFormatter(LocaleUtil(config, LocalePrefs(context), resetter)), SavedNameSync(prefs),
            repository, ShopifyGraphClientHolder(storefront), IoSchedulerProvider(),
        )

        // A single space counts as a blank first name.
        viewModel.onFirstNameChanged(" ")
        // updateErrors runs the field check; as the second round shows, with valid fields the same
        // call also starts the save.
        viewModel.updateErrors(false)
        // The error list must be exactly the first-name field: the phone and last name were never
        // edited, yet they are not reported.
        assertEquals(listOf(ContactField.FIRST_NAME), viewModel.formState.value!!.errors)
        assertEquals("Old", prefs.customer!!.lastName)
        notified.assertValueCount(0)

        viewModel.onFirstNameChanged("Ana")
        viewModel.onLastNameChanged("Lopez")
        viewModel.onPhoneNumberChanged("+34600111222")
        viewModel.updateErrors(false)
        // The save answers on the network thread, and the relay hears of it after the customer is saved.
        notified.awaitCount(1)

        // Read only after awaitCount returns, because the relay fires after the customer has been
        // written.
        assertEquals("+34600111222", prefs.customer!!.phoneNumber)
        assertEquals("Lopez", prefs.customer!!.lastName)
        // Exactly one emission: the refused save added none.
        notified.assertValueCount(1)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // The key store goes in before the backend starts.
            InMemoryKeyStore.install()
            LocalBackend.start()
        }
    }
}
