package presentation.currency

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.di.AppComponent
import androidx.fragment.app.activityViewModels
import app.currency.ApplyPricingOptionJob
import app.product2.VennConfig
import com.dorravex.presentation.currency.CurrencyViewModel
import provider.ValueProvider

/**
 * The currency picker of the settings and account screens: the store's international pricing options,
 * each as its country and currency; the picked one becomes the customer's currency and country, and
 * the prices follow it (app.currency.ApplyPricingOptionJob, on the main screen's currency view model).
 */
class CurrencyPickerDialog : DialogFragment() {
    private val currencyViewModel: CurrencyViewModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val component = (requireActivity().application as ValueProvider).provideValue() as AppComponent
        val options = (component.configProvider.get() as VennConfig).infoConfig.internationalPricingOptions
        return AlertDialog.Builder(requireContext())
            .setItems(options.map { "${it.countryCode} / ${it.currencyCode}" }.toTypedArray()) { _, which ->
                ApplyPricingOptionJob(currencyViewModel, options[which]).run()
            }
            .create()
    }
}
