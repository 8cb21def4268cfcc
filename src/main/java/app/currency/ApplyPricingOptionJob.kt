/*
 * Applies a chosen pricing option by storing its currency code and uppercased country code, then
 * reinitialising the currency handler once both are saved.
 */
package app.currency

import app.prefs.LocalePrefs
import app.prefs.PreferenceStore
import com.dorravex.model.config.InternationalPricingOption
import com.dorravex.presentation.currency.CurrencyViewModel
import java.util.Locale
import pricing.CurrencyHandler

class ApplyPricingOptionJob(
    private val viewModel: CurrencyViewModel,
    private val option: InternationalPricingOption
) {
    fun run() {
        val currency = option.currencyCode
        (viewModel.vennSharedPreferences as PreferenceStore).saveCurrencyCodeSelected(currency)
        // A fixed locale makes "gb" become "GB" whatever the device locale is, and a null code is
        // stored as null.
        val country = option.countryCode?.uppercase(Locale.UK)
        (viewModel.localeSharedPreferences as LocalePrefs).setCountrySelected(country)
        (viewModel.currencyHandler as CurrencyHandler).initCurrencyState()
    }
}
