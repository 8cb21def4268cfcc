/*
 * Applies a picked string to one settings field chosen by index and writes the result back through
 * updateLanguage or the view model's stateFlow. Index 0 or 1 sets the language, 2 the city, 3 the
 * currency, and any other index the country. Picking a country can also replace the language
 * choices with that country's configured languages.
 */
package app.settings

import com.dorravex.presentation.settings.SettingsStateItem
import com.dorravex.presentation.settings.SettingsViewModel
import java.util.Locale

/**
 * Class: SettingsFieldUpdater Applies a picked value to the settings field selected by [index].
*/
class SettingsFieldUpdater(
    private val viewModel: SettingsViewModel,
    private val index: Int
) : ((String) -> Unit) {
    override fun invoke(value: String) {
        when (index) {
            0, 1 -> viewModel.updateLanguage(value)
            // The city item must currently be SettingsStateItem.Show, otherwise this cast throws
            // ClassCastException. The same holds for the currency, country and language casts
            // below.
            2 -> viewModel.stateFlow.value = viewModel.settings.value.copy(
                city = (viewModel.settings.value.city as SettingsStateItem.Show).withValue(value)
            )
            3 -> viewModel.stateFlow.value = viewModel.settings.value.copy(
                currency = (viewModel.settings.value.currency as SettingsStateItem.Show).withValue(value)
            )
            else -> {
                // Null when the config has no countryLanguages map. An empty list when the map
                // exists but has no entry for the lowercased code, so "FR" looks up "fr".
                val possibleLanguageList =
                    if (viewModel.vennConfig.getSettings().countryLanguages != null) {
                        viewModel.vennConfig.getSettings().countryLanguages?.get(value.lowercase())
                            ?: emptyList()
                    } else {
                        null
                    }
                // Null and empty both fall through to updating only the country.
                if (!possibleLanguageList.isNullOrEmpty()) {
                    viewModel.stateFlow.value = viewModel.stateFlow.value.copy(
                        country = (viewModel.settings.value.country as SettingsStateItem.Show).withValue(value),
                        language = (viewModel.settings.value.language as SettingsStateItem.Show).copy(
                            value = possibleLanguageList.map {
                                // For a list of "fr" and "en", each code is named in its own
                                // language, giving "français" and "English". The first of these
                                // becomes the selected value, and first() cannot throw because the
                                // list is non-empty here.
                                Locale(it).getDisplayLanguage(Locale(it))
                            }.first(),
                            possibleValues = possibleLanguageList.map {
                                Locale(it).getDisplayLanguage(Locale(it))
                            }
                        )
                    )
                } else {
                    viewModel.stateFlow.value = viewModel.stateFlow.value.copy(
                        country = (viewModel.settings.value.country as SettingsStateItem.Show).withValue(value)
                    )
                }
            }
        }
    }
}
