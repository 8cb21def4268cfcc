/*
 * Builds LoyaltyViewModel directly, with a Retrofit over the local backend whose requests carry
 * the customer's id header, a VennConfig built from an empty InfoConfig, and a LoginSession and
 * currency service that share the "venn" preferences. The body runs inside runBlocking. The state
 * is read as soon as refreshLoyalty returns, so the loaded state must be in place by then. The
 * backend is started once for the class, and no key store is installed.
 */
package app.loyalty

import android.app.Application
import android.content.Context
import app.di.AppConstants
import app.network2.VennApiClient
import app.prefs.PreferenceStore
import app.product2.CurrencySelectedService
import app.product2.DispatcherProvider
import app.product2.VennConfig
import app.result2.ResultCallAdapterFactory
import com.dorravex.android.ui.loyalty.LoyaltyViewModel
import com.dorravex.kaiia.R
import com.dorravex.model.config.InfoConfig
import com.dorravex.model.config.ThemeConfig
import com.dorravex.model.shared.defaultJson
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import app.network2.LocalBackend

// The native loyalty dashboard loads the signed-in customer's points and tier from the
// backend's loyalty summary (the local backend stand-in).
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoyaltyDashboardTest {

    @Test
    fun dashboardShowsTheCustomersPointsAndTier() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // The signed-in customer, as the backend knows the caller.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("customerId", "gid://shopify/Customer/1").build())
        }.build()
        // Only ResultCallAdapterFactory is registered here, so the loyalty calls need no RxJava
        // adapter.
        val retrofit = Retrofit.Builder()
            .baseUrl(context.getString(R.string.base_url))
            .client(client)
            .addCallAdapterFactory(ResultCallAdapterFactory())
            .addConverterFactory(defaultJson.asConverterFactory("application/json".toMediaType()))
            .build()
        // "{}" decodes to an InfoConfig made of defaults, and the theme comes from that same
        // object.
        val info = defaultJson.decodeFromString(InfoConfig.serializer(), "{}")
        val config = object : VennConfig {
            override fun getInfoConfig(): InfoConfig = info
            override fun getTheme2(): ThemeConfig = info.theme
            override fun isProductCellStyleNotPlp() = true
            override fun isProductListNotV1() = true
            override fun reset() {}
        }
        val prefs = PreferenceStore(context.getSharedPreferences("venn", Context.MODE_PRIVATE))
        val viewModel = LoyaltyViewModel(
            DispatcherProvider(),
            LoginSession(VennApiClient(retrofit), prefs, config),
            config,
            CurrencySelectedService(config, prefs),
            AppConstants(context),
        )

        // Everything asserted below is read from loyaltyState right after this call returns.
        viewModel.refreshLoyalty()

        // The cast throws if the state is still loading or failed, which ends the test with a
        // ClassCastException rather than a failed assertion.
        val state = viewModel.loyaltyState.value as LoyaltyLoadedState
        assertEquals(320, state.summary.currentPoints)
        assertEquals("ana@example.com", state.summary.customer.email)
        // The tier summary is nullable, so a missing tier shows up as null and fails this equality
        // check.
        assertEquals("Silver", state.summary.tierSummary?.tierName)
        // The store offers no Google Wallet pass, so none is fetched.
        assertNull(state.wallet)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }
}
