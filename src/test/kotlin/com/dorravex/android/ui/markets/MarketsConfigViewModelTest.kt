/*
 * Decodes an InfoConfig with two markets, stores eur as the chosen currency and gb as the country,
 * then reads MarketsConfigViewModel's first state without any waiting. The expected list shows one
 * entry per market and currency: the gb market lists GBP and EUR and gives two entries, while the
 * us market has an empty currency list and gives none. Country codes come out upper-cased.
 */
package com.dorravex.android.ui.markets

import android.app.Application
import android.content.Context
import app.currency.ProductPricing
import app.markets.DisplayMarketConfig
import app.prefs.LocalePrefs
import app.prefs.PreferenceStore
import app.product2.CurrencySelectedService
import app.product2.LocaleProvider
import app.product2.PriceFormatter
import app.product2.VennConfig
import com.dorravex.model.config.InfoConfig
import com.dorravex.model.config.ThemeConfig
import com.dorravex.model.shared.defaultJson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Locale

// The markets sheet offers one entry per market and currency from the config, with the
// stored country, currency and language as the current choice.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MarketsConfigViewModelTest {

    @Test
    fun marketsComeFromTheConfigAndTheChoiceFromTheStore() {
        val context = RuntimeEnvironment.getApplication()
        val info = defaultJson.decodeFromString(
            InfoConfig.serializer(),
            """{"storeKey":"kaiia-uk","currencyCode":"GBP","marketsConfig":[
               {"storeKey":"kaiia-uk","countryCode":"gb","currencyCodes":["GBP","EUR"],"languageCodes":["en"],"defaultLanguageCode":"en"},
               {"storeKey":"kaiia-us","countryCode":"us","currencyCodes":[],"languageCodes":["en"]}]}"""
        )
        val config = object : VennConfig {
            override fun getInfoConfig(): InfoConfig = info
            override fun getTheme2(): ThemeConfig = info.theme
            override fun isProductCellStyleNotPlp() = true
            override fun isProductListNotV1() = true
            override fun reset() {}
        }
        // The locale provider is fixed to gb and the UK locale, and its switchCountry does
        // nothing.
        val locale = object : LocaleProvider {
            override val selectedCountryCode = "gb"
            override val locale: Locale = Locale.UK
            override suspend fun switchCountry(countryCode: String) {}
        }
        val prefs = PreferenceStore(context.getSharedPreferences("venn", Context.MODE_PRIVATE))
        // The currency is stored lower-case; the expectation further down shows it read back as
        // EUR.
        prefs.saveCurrencyCodeSelected("eur")
        val localePrefs = LocalePrefs(context).apply { setCountrySelected("gb") }
        val selected = CurrencySelectedService(config, prefs)
        val pricing = ProductPricing(selected, PriceFormatter(config, selected), prefs, localePrefs, config)

        // marketsState.value is read immediately after construction, so the state is expected to
        // be built synchronously in the constructor.
        val state = MarketsConfigViewModel(prefs, localePrefs, locale, config, pricing).marketsState.value

        assertEquals(
            listOf(
                DisplayMarketConfig("kaiia-uk", "GB", "GBP", listOf("en"), "en"),
                DisplayMarketConfig("kaiia-uk", "GB", "EUR", listOf("en"), "en"),
            ),
            state.possibleMarketsConfigList,
        )
        // Traced: country gb from localePrefs becomes GB, currency eur from prefs becomes EUR, and
        // the store key is the gb market's. Unlike the listed entries, which carry the market
        // default en, the selected value has an empty language.
        assertEquals(DisplayMarketConfig("kaiia-uk", "GB", "EUR", listOf("en"), ""), state.userSelectedValue)
    }
}
