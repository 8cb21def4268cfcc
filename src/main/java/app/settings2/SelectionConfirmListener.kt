/*
 * Asks the user to confirm a currency, language or country choice made in a spinner, showing an
 * alert dialog only when the picked code differs from the current setting. The mode fixed at
 * construction selects the branch, and the values and displayNames lists are read at the same
 * position, for the code and its label. OK passes the code and mode to DialogClickListener, and
 * cancel passes the mode to ConfirmDialogClickListener. No setting is changed here.
 */
package app.settings2

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import app.prefs.PreferenceStore
import app.util.collections.ListUtils
import com.dorravex.kaiia.R

/**
 * An [AdapterView.OnItemSelectedListener] that is used to handle display of confirm dialogs when
 * user chooses a new currency, language, or country.
 *
 * [mode] 0 handles the currency, 1 the language and any other value the country store.
 */
class SelectionConfirmListener(val values: List<String>,
                               val fragment: SettingsFragment,
                               val displayNames: ArrayList<String>,
                               val mode: Int) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, l: Long) {
        when (mode) {
            0 -> {
                // A null code, or one equal to the stored currency, ends the call without a
                // dialog.
                val currencyCode = ListUtils.getOrNull(position, values) as String?
                if (currencyCode != null
                        && currencyCode != (fragment.vennSharedPreferences as PreferenceStore).getCurrencyCodeSelected()) {
                    val builder = AlertDialog.Builder(fragment.requireContext())
                    // displayNames is indexed directly, so it must have an entry at every position
                    // that yields a non-null code.
                    val message = fragment.getString(R.string.confirm_currency_change, displayNames[position])
                    builder.setTitle(R.string.title_are_you_sure)
                            .setMessage(message)
                            .setPositiveButton(android.R.string.ok, DialogClickListener(fragment, currencyCode, 0))
                            .setNegativeButton(android.R.string.cancel, ConfirmDialogClickListener(fragment, 0))
                            .show()
                }
            }
            1 -> {
                // The language dialog appears only when localeUtil reports that this code requires
                // a change.
                val languageCode = ListUtils.getOrNull(position, values) as String?
                if (languageCode != null && fragment.localeUtil.isLanguageChangeRequired(languageCode)) {
                    val builder = AlertDialog.Builder(fragment.requireContext())
                    val message = fragment.getString(R.string.confirm_language_change, displayNames[position])
                    builder.setTitle(R.string.title_are_you_sure)
                            .setMessage(message)
                            .setPositiveButton(android.R.string.ok, DialogClickListener(fragment, languageCode, 1))
                            .setNegativeButton(android.R.string.cancel, ConfirmDialogClickListener(fragment, 1))
                            .show()
                }
            }
            else -> {
                // The code comes from the centerSpinner's selected position, not from the position
                // argument, which still picks the label below.
                val countryCode = ListUtils.getOrNull((fragment.binding.centerSpinner as Spinner).selectedItemPosition, values) as String?
                if (countryCode != null
                        && fragment.localeUtil.isCountryChangeRequired(countryCode)) {
                    // While the flag is set, the prompt is skipped once; the flag is cleared below.
                    if (!fragment.shouldRefresh) {
                        val builder = AlertDialog.Builder(fragment.requireContext())
                        val message = fragment.getString(R.string.confirm_store_change, displayNames[position])
                        builder.setTitle(R.string.title_are_you_sure)
                                .setMessage(message)
                                .setPositiveButton(android.R.string.ok, DialogClickListener(fragment, countryCode, 2))
                                .setNegativeButton(android.R.string.cancel, ConfirmDialogClickListener(fragment, 2))
                                .show()
                    }
                }
                // Cleared on every selection in this mode, dialog or not, so a set flag suppresses
                // at most one prompt.
                fragment.shouldRefresh = false
            }
        }
    }

    /**
     * Nothing happens when the spinner's selection is cleared.
     */
    override fun onNothingSelected(adapterView: AdapterView<*>?) {}

}
