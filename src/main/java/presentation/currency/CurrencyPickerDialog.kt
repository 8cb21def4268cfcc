package presentation.currency

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.di.AppComponent
import app.prefs.LocalePrefs
import app.product2.VennConfig
import app.product2.VennSharedPreferences
import pricing.CurrencyHandler
import provider.ValueProvider
import java.util.Locale

/**
 * The currency picker of the settings and account screens: the store's international pricing options,
 * each as its country and currency; the picked one becomes the customer's currency and country, and
 * the prices follow it (as the country detection applies an option).
 */
class CurrencyPickerDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val component = (requireActivity().application as ValueProvider).provideValue() as AppComponent
        val options = (component.configProvider.get() as VennConfig).infoConfig.internationalPricingOptions
        return AlertDialog.Builder(requireContext())
            .setItems(options.map { "${it.countryCode} / ${it.currencyCode}" }.toTypedArray()) { _, which ->
                val option = options[which]
                (component.getSessionProvider.get() as VennSharedPreferences).saveCurrencyCodeSelected(option.currencyCode)
                (component.localePrefsProvider.get() as LocalePrefs).setCountrySelected(option.countryCode?.uppercase(Locale.UK))
                (component.thirtySeventhProvider.get() as CurrencyHandler).initCurrencyState()
            }
            .create()
    }
}
