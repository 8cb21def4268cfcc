/*
 * Drives CurrencyViewModel with a hand-made VennConfig whose default currency is EUR but whose
 * pricing options map DE to EUR and GB to GBP. After polling until loading is true, it checks
 * three values against the detected GB market rather than the default: the detected country, the
 * stored selected currency and the pricing state's primary option. The backend server is started
 * once per class and stopped after it.
 */
package com.dorravex.presentation.currency

import android.app.Application
import android.content.Context
import android.os.Looper
import app.currency.ProductPricing
import app.prefs.LocalePrefs
import app.prefs.PreferenceStore
import app.product2.CurrencySelectedService
import app.product2.DispatcherProvider
import app.product2.PriceFormatter
import app.product2.VennConfig
import com.dorravex.model.config.InfoConfig
import com.dorravex.model.config.ThemeConfig
import com.dorravex.model.shared.defaultJson
import currency.CurrencyConverter
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pricing.PrimaryCurrencyOption
import stubs.server.BackendServer
import java.net.BindException

// At start the country is detected by IP (the local stand-in answers GB for this machine),
// and the market's currency is stored as detected and selected.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CurrencyViewModelTest {

    @Test
    fun detectedCountryPicksTheMarketCurrency() {
        val context = RuntimeEnvironment.getApplication()
        val info = defaultJson.decodeFromString(
            InfoConfig.serializer(),
            """{"currencyCode":"EUR","enableCountryDetection":true,
               "internationalPricingOptions":[{"countryCode":"DE","currencyCode":"EUR"},{"countryCode":"GB","currencyCode":"GBP"}]}"""
        )
        // This object returns the decoded InfoConfig and its theme directly, without any file
        // cache. Its two flags are fixed to true, and reset does nothing.
        val config = object : VennConfig {
            override fun getInfoConfig(): InfoConfig = info
            override fun getTheme2(): ThemeConfig = info.theme
            override fun isProductCellStyleNotPlp() = true
            override fun isProductListNotV1() = true
            override fun reset() {}
        }
        val prefs = PreferenceStore(context.getSharedPreferences("venn", Context.MODE_PRIVATE))
        val locale = LocalePrefs(context)
        val selected = CurrencySelectedService(config, prefs)
        val pricing = ProductPricing(selected, PriceFormatter(config, selected), prefs, locale, config)

        val viewModel = CurrencyViewModel(CurrencyConverter(context), DispatcherProvider(), prefs, locale, pricing, config)
        val deadline = System.currentTimeMillis() + 10_000
        // Waits up to 10 s for loading to become true, idling the main looper and then sleeping 20
        // ms each round. The first assertion below fails if the deadline passed.
        while (viewModel.loading.value != true && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(true, viewModel.loading.value)
        assertEquals("GB", locale.countryDetected)
        // GBP rather than the config's EUR shows that the choice came from the GB entry in
        // internationalPricingOptions.
        assertEquals("GBP", prefs.currencyCodeSelected)
        // The cast throws ClassCastException if the pricing state is anything other than a primary
        // currency option.
        assertEquals("GBP", (pricing.currencyState as PrimaryCurrencyOption).option.currencyCode)
    }

    companion object {
        /**
         * Stays null when the port was already taken, in which case the class owns no server.
         */
        private var server: BackendServer? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Another test run on this machine may already serve the same store on the port.
            server = try { BackendServer().start() } catch (e: BindException) { null }
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            // The safe call stops only a server this class started. When start hit BindException,
            // nothing is stopped.
            server?.stop()
        }
    }
}
