/*
 * Creates two addresses through a CustomerRepository, then drives AccountAddressV2ViewModel to
 * make one the default and delete both, checking its view state against the customer in
 * PreferenceStore after each step. The repository talks through a Retrofit client built on the
 * base_url resource; an OkHttp interceptor adds a fixed customerId header to every request.
 * LocalBackend is started once in @BeforeClass, so it is running before any of these calls. The
 * last part starts a save in AddOrEditAddressViewModel and cancels it mid-way.
 */
package app.account

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import address.edit.AddressField
import address.edit.AddressFieldInputData
import address.edit.AddressViewState
import address.edit.saveAddress
import app.login.CustomerRepository
import app.network2.LocalBackend
import app.network2.VennApiClient
import app.prefs.PreferenceStore
import app.product2.ShopifySharedPreferences
import app.result.BlogPostsSuccess
import app.result2.ResultCallAdapterFactory
import com.dorravex.android.ui.account.addresses.multipleAddressScreen.AccountAddressV2ViewModel
import com.dorravex.android.ui.account.addresses.multipleAddressScreen.addedoreditaddress.AddOrEditAddressViewModel
import com.dorravex.kaiia.R
import com.dorravex.model.api.customers.AddressModel
import com.dorravex.model.api.customers.CreateAddressResponseModel
import com.dorravex.model.api.login.EmailLoginData
import com.dorravex.model.shared.defaultJson
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.kotlinx.serialization.asConverterFactory

// In the address book, making an address the default and deleting it go to the backend
// (the local stand-in); the customer each answer carries is stored and shown.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddressBookTest {

    @Test
    fun defaultAndDeletedAddressesShowInTheCustomer() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // The signed-in customer, as the backend knows the caller.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("customerId", "gid://shopify/Customer/1").build())
        }.build()
        // Retrofit asks call adapter factories in the order they were added, so
        // ResultCallAdapterFactory gets first claim on a return type and RxJava3 handles the rest.
        val retrofit = Retrofit.Builder()
            .baseUrl(context.getString(R.string.base_url))
            .client(client)
            .addCallAdapterFactory(ResultCallAdapterFactory())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(defaultJson.asConverterFactory("application/json".toMediaType()))
            .build()
        // Two separate preference files: "venn" backs PreferenceStore, whose customer the test
        // asserts on, and "account" is what the inline ShopifySharedPreferences returns.
        val prefs = PreferenceStore(context.getSharedPreferences("venn", Context.MODE_PRIVATE))
        val account = context.getSharedPreferences("account", Context.MODE_PRIVATE)
        // The inline ShopifySharedPreferences reports the same customer id the interceptor sends.
        // It reports no access token and no e-mail login data, and saving login data does nothing.
        val repository = CustomerRepository(VennApiClient(retrofit), prefs, object : ShopifySharedPreferences {
            override fun getPreferences(): SharedPreferences = account
            override fun getUsername() = "ana@example.com"
            override fun getCustomerId() = "gid://shopify/Customer/1"
            override fun hasAccessToken() = false
            override fun getEmailUserLoginData(): EmailLoginData? = null
            override fun saveEmailUserLoginData(emailUserLoginData: EmailLoginData?) {}
        })
        val viewModel = AccountAddressV2ViewModel(repository, prefs)
        val home = AddressModel(address1 = "Calle Mayor 1", city = "Madrid", country = "ES")
        val work = AddressModel(address1 = "Gran Via 2", city = "Madrid", country = "ES")
        // Unwraps a create answer by casting it to BlogPostsSuccess and its value to
        // CreateAddressResponseModel, then follows data.address.id with !!. A failed or empty
        // answer therefore throws and fails the test here.
        fun created(answer: Any?) = ((answer as BlogPostsSuccess<*>).value as CreateAddressResponseModel).data!!.address!!.id!!
        // first() takes only the first value the createAddress flow emits. The leading boolean is
        // true for home and false for work.
        val homeId = created(repository.createAddress(true, home).first())
        val workId = created(repository.createAddress(false, work).first())

        setDefaultAddressCoroutine(viewModel, workId)
        // The view state is read as soon as the call returns, with no waiting, so the default must
        // already show there.
        assertEquals(workId, viewModel.viewState.value.customer!!.shippingAddress!!.id)

        // Work is deleted first, while it is the default, then home, leaving neither id in the
        // customer's addresses.
        deleteAddressCoroutine(viewModel, workId)
        deleteAddressCoroutine(viewModel, homeId)
        val customer = viewModel.viewState.value.customer!!
        assertTrue(customer.addresses.none { it.id == workId || it.id == homeId })
        assertEquals(customer, prefs.customer)

        // A save in the edit form that the customer leaves while it is under way ends there, as
        // cancelled: nothing after it runs.
        val form = AddOrEditAddressViewModel(repository, prefs).apply { selectedAddressId = homeId }
        // Every AddressField gets the same value, so the form has no empty field.
        val fields = AddressField.values().map { AddressFieldInputData(it, "Calle Mayor 1") }
        var after = false
        // UNDISPATCHED runs the body on this thread up to its first suspension, so saveAddress has
        // already started when cancelAndJoin runs. The assertion expects the cancellation to end
        // it at that suspension, before `after` is set.
        launch(start = CoroutineStart.UNDISPATCHED) {
            saveAddress(AddressViewState(false, fields, false, null, null), true, form)
            after = true
        }.cancelAndJoin()
        assertFalse(after)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }
}
