/*
 * Builds a ProductPricing for a given InfoConfig JSON, stored country and stored currency. It then
 * checks which currency state it picks and what price it shows for one product variation. The
 * helper stores the currency in a PreferenceStore and the country in LocalePrefs before it builds
 * the CurrencySelectedService and PriceFormatter on them. Both cases price the same product, which
 * has variation prices and international prices in GBP and EUR.
 */
package app.currency

import android.app.Application
import android.content.Context
import app.prefs.LocalePrefs
import app.prefs.PreferenceStore
import app.product2.CurrencySelectedService
import app.product2.PriceFormatter
import app.product2.VennConfig
import com.dorravex.model.api.product.Product
import com.dorravex.model.config.InfoConfig
import com.dorravex.model.config.ThemeConfig
import com.dorravex.model.shared.defaultJson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pricing.AlternateCurrencyOption
import pricing.PrimaryCurrencyOption
import java.math.BigDecimal

// Prices follow the country and currency that detection or the customer stored.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductPricingTest {

    /**
     * The variation's EUR price (12.0) differs from the international EUR price (11.5), so an
     * expected 11.5 shows that the market price comes from internationalPricing.
     */
    private val product = defaultJson.decodeFromString(
        Product.serializer(),
        """{"variations":[{"variationId":"v1","price":10.0,"prices":[{"amount":10.0,"currencyCode":"GBP"},{"amount":12.0,"currencyCode":"EUR"}]}],
           "internationalPricing":[{"currencyCode":"GBP","price":10.0},{"currencyCode":"EUR","price":11.5}]}"""
    )

    private fun pricing(configJson: String, country: String?, currency: String?): ProductPricing {
        val context = RuntimeEnvironment.getApplication()
        val info = defaultJson.decodeFromString(InfoConfig.serializer(), configJson)
        val config = object : VennConfig {
            override fun getInfoConfig(): InfoConfig = info
            override fun getTheme2(): ThemeConfig = info.theme
            override fun isProductCellStyleNotPlp() = true
            override fun isProductListNotV1() = true
            override fun reset() {}
        }
        val prefs = PreferenceStore(context.getSharedPreferences("venn", Context.MODE_PRIVATE))
        prefs.saveCurrencyCodeSelected(currency)
        val locale = LocalePrefs(context).apply { setCountrySelected(country) }
        val selected = CurrencySelectedService(config, prefs)
        return ProductPricing(selected, PriceFormatter(config, selected), prefs, locale, config)
    }

    @Test
    fun marketPricesFollowTheStoredCountryAndCurrency() {
        // There are two markets, GB with GBP and DE with EUR; with DE and EUR stored, the state is
        // expected to be a PrimaryCurrencyOption for EUR and the price 11.5.
        val markets = pricing(
            """{"currencyCode":"GBP","internationalPricingOptions":[{"countryCode":"GB","currencyCode":"GBP"},{"countryCode":"DE","currencyCode":"EUR"}]}""",
            "DE", "EUR"
        )
        assertEquals("EUR", (markets.currencyState as PrimaryCurrencyOption).option.currencyCode)
        assertEquals(BigDecimal("11.5"), markets.getVariationDisplayPrice(product, product.variations[0]))

        // With no international pricing options and no stored country or currency, the state is
        // expected to be an AlternateCurrencyOption in the config's GBP, and the price the
        // variation's own 10.0.
        val single = pricing("""{"currencyCode":"GBP"}""", null, null)
        assertEquals("GBP", (single.currencyState as AlternateCurrencyOption).option.currencyCode)
        assertEquals(BigDecimal("10.0"), single.getVariationDisplayPrice(product, product.variations[0]))
    }
}
