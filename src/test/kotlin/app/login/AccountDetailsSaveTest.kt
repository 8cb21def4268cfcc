package app.login

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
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

// Job 41: saving the account details sends them to the backend, fetches the customer again and
// keeps it on the device for the account screens (the local backend stand-in).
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
        val retrofit = Retrofit.Builder()
            .baseUrl(context.getString(R.string.base_url))
            .client(client)
            .addCallAdapterFactory(ResultCallAdapterFactory())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(defaultJson.asConverterFactory("application/json".toMediaType()))
            .build()
        val prefs = PreferenceStore(context.getSharedPreferences("venn", Context.MODE_PRIVATE))
        val account = context.getSharedPreferences("account", Context.MODE_PRIVATE)
        val repository = CustomerRepository(VennApiClient(retrofit), prefs, object : ShopifySharedPreferences {
            override fun getPreferences(): SharedPreferences = account
            override fun getUsername() = "ana@example.com"
            override fun getCustomerId() = "gid://shopify/Customer/1"
            override fun hasAccessToken() = false
            override fun getEmailUserLoginData(): EmailLoginData? = null
            override fun saveEmailUserLoginData(emailUserLoginData: EmailLoginData?) {}
        })
        val notified = repository.registrationRelay.test()

        repository.saveBasicCustomer("Ana", "Lopez", "+34600111222", "ana@example.com").blockingGet()

        assertEquals("+34600111222", prefs.customer!!.phoneNumber)
        assertEquals("Lopez", prefs.customer!!.lastName)
        notified.assertValueCount(1)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }
}
