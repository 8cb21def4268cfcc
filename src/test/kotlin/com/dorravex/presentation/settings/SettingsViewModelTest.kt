/*
 * Builds SettingsViewModel with a hand-made config that has a GBP default, offers GBP and EUR, and
 * enables English and German. It adds a fixed UK locale provider and saves EUR as the selected
 * currency, then reads the state once. No looper idling happens, so the checks rely on the state
 * being filled by the time construction returns.
 */
package com.dorravex.presentation.settings

import android.app.Application
import android.content.Context
import app.currency.ProductPricing
import app.empty.ShowSettingsItem
import app.empty.SingletonLayout
import app.prefs.LocalePrefs
import app.prefs.PreferenceStore
import app.product2.CurrencySelectedService
import app.product2.DispatcherProvider
import app.product2.LocaleProvider
import app.product2.PriceFormatter
import app.product2.VennConfig
import app.tags2.ApiHolder
import app.tags2.TagsApi
import com.dorravex.model.config.InfoConfig
import com.dorravex.model.config.ThemeConfig
import com.dorravex.model.shared.defaultJson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import java.util.Locale

// The settings screen offers the configured languages (each named in its own language) and
// currencies, with the customer's stored currency chosen; a store without markets shows no country.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsViewModelTest {

    @Test
    fun settingsOfferTheConfiguredLanguagesAndCurrencies() {
        val context = RuntimeEnvironment.getApplication()
        val info = defaultJson.decodeFromString(
            InfoConfig.serializer(),
            """{"currencyCode":"GBP","currencyCodes":["GBP","EUR"],"enabledLanguages":["en","de"]}"""
        )
        val config = object : VennConfig {
            override fun getInfoConfig(): InfoConfig = info
            override fun getTheme2(): ThemeConfig = info.theme
            override fun isProductCellStyleNotPlp() = true
            override fun isProductListNotV1() = true
            override fun reset() {}
        }
        // A fixed locale provider: the selected country is gb, the locale is the UK one, and
        // switchCountry does nothing.
        val locale = object : LocaleProvider {
            override val selectedCountryCode = "gb"
            override val locale: Locale = Locale.UK
            override suspend fun switchCountry(countryCode: String) {}
        }
        val prefs = PreferenceStore(context.getSharedPreferences("venn", Context.MODE_PRIVATE))
        // Saved before the currency service and view model are built, so EUR, not the GBP default,
        // is the chosen currency.
        prefs.saveCurrencyCodeSelected("EUR")
        val localePrefs = LocalePrefs(context)
        val selected = CurrencySelectedService(config, prefs)
        // A plain Retrofit client, built with no converter factory, supplies the tags API holder.
        val tags = ApiHolder(Retrofit.Builder().baseUrl("http://localhost:8787/").build().create(TagsApi::class.java))

        val state = SettingsViewModel(
            prefs, localePrefs, selected, locale, config, tags, DispatcherProvider(),
            ProductPricing(selected, PriceFormatter(config, selected), prefs, localePrefs, config),
        ).getState().value

        // The current language shows as the UK locale's display name. The options list each
        // enabled code by its name in its own language: en gives English and de gives Deutsch.
        assertEquals(ShowSettingsItem(Locale.UK.displayName, listOf("English", "Deutsch")), state.language)
        // The selected value is EUR from the preferences, while the options keep the config's
        // order.
        assertEquals(ShowSettingsItem("EUR", listOf("GBP", "EUR")), state.currency)
        // assertSame checks identity with the singleton layout. The config lists no pricing
        // options, so no country choice is offered.
        assertSame(SingletonLayout.INSTANCE, state.country)
    }
}
