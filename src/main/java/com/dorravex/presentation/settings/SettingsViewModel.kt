/*
 * Builds the settings screen state once, at construction, from the injected configuration, stored
 * preferences and locale provider. The state has language, currency, city, country and clone-store
 * entries. Each entry is either a ShowSettingsItem holding a current value and its choices, or
 * SingletonLayout.INSTANCE when the configuration does not enable that entry. Private helpers turn
 * country-mapping keys into lowercase codes, resolve display language names for a country, and
 * find the selected country code; the state initializer calls them. Callers observe the state
 * through getState, and updateCurrency later replaces only the currency value.
 */
package com.dorravex.presentation.settings

import androidx.lifecycle.ViewModel
import app.empty.SettingsState
import app.empty.ShowSettingsItem
import app.empty.SingletonLayout
import app.prefs.PreferenceStore
import app.product2.CurrencySelectedService
import app.product2.DispatcherProvider
import app.product2.LocaleProvider
import app.product2.LocaleSharedPreferences
import app.product2.VennConfig
import app.product2.VennSharedPreferences
import app.tags2.ApiHolder
import com.dorravex.model.theme.VennStyles
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asStateFlow
import pricing.CurrencyHandler
import java.util.Locale

internal class SettingsViewModel(
    private val vennSharedPreferences: VennSharedPreferences,
    private val localeSharedPreferences: LocaleSharedPreferences,
    currencySelectedService: CurrencySelectedService,
    private val localeProvider: LocaleProvider,
    private val vennConfig: VennConfig,
    private val userTagsService: ApiHolder,
    private val dispatcherProvider: DispatcherProvider,
    private val currencyHandler: CurrencyHandler,
) : ViewModel() {

    private val eventFlow = MutableSharedFlow<Any>()
    val events: SharedFlow<Any> = eventFlow

    /**
     * The state is computed a single time in this initializer; later preference changes are not
     * picked up here except through updateCurrency.
     */
    private val stateFlow = MutableStateFlow(
        SettingsState(
            language = if (vennConfig.infoConfig.countryLanguages != null) {
                // A stored language code wins and is shown in its own language, so "de" becomes
                // "Deutsch".
                localeSharedPreferences.getLanguageSelected()?.let {
                    Locale(it).getDisplayLanguage(Locale(it))
                } ?: if (vennConfig.infoConfig.internationalPricingOptions.isNotEmpty()) {
                    // With international pricing, the first language of the resolved pricing
                    // country is used, or an empty string when that country has none.
                    getDisplayLanguages().firstOrNull() ?: ""
                } else {
                    // The provider's country code is lowercased before the lookup.
                    vennConfig.infoConfig.getCountryLanguagesByCountryCode(localeProvider.selectedCountryCode.lowercase()).map {
                        Locale(it).getDisplayLanguage(Locale(it))
                    }.firstOrNull() ?: ""
                }
            } else {
                // Without per-country languages, the full locale display name is shown in the
                // default locale.
                localeProvider.locale.displayName
            }.let { languageSelected ->
                ShowSettingsItem(
                    value = languageSelected,
                    possibleValues = if (vennConfig.infoConfig.countryLanguages != null) {
                        // Choices are the languages of the selected country code; when no code
                        // resolves, they are the languages of the stored or default pricing
                        // country.
                        if (getSelectedCountryCode() != null) {
                            getSelectedCountryCode()?.let {
                                vennConfig.infoConfig.getCountryLanguagesByCountryCode(it.lowercase()).map {
                                    Locale(it).getDisplayLanguage(Locale(it))
                                }
                            } ?: emptyList()
                        } else {
                            getDisplayLanguages()
                        }
                    } else {
                        // Without per-country languages, every enabled language is offered, each
                        // named in its own language.
                        vennConfig.infoConfig.enabledLanguages.map { Locale(it).getDisplayLanguage(Locale(it)) }
                    }
                )
            },
            currency =
            if (vennConfig.infoConfig.internationalPricingOptions.isEmpty()) {
                val selectedCurrency =
                    if (vennSharedPreferences.getCurrencyCodeSelected() == null) {
                        vennConfig.infoConfig.currencyCode
                    } else {
                        currencySelectedService.currencyCode!!
                    }
                ShowSettingsItem(
                    value = selectedCurrency,
                    possibleValues = vennConfig.infoConfig.currencyCodes ?: emptyList()
                )
            } else {
                // When international pricing options exist, no currency entry is offered.
                SingletonLayout.INSTANCE
            },
            city = if (vennConfig.infoConfig.uniqueCustomerTags.isNotEmpty() && vennConfig.getTheme().settingsTheme[VennStyles.Hypatia]?.city != null) {
                // Takes the title of the first customer tag found among the unique tags, for
                // example tags ["x","north"] with a unique tag "north" titled "North" give
                // "North"; otherwise it falls back to the configured fallback tag's title, then to
                // an empty string.
                val userTagSelected = vennSharedPreferences.getCustomer()?.tags?.firstNotNullOfOrNull { customerTag -> vennConfig.infoConfig.uniqueCustomerTags.find { it.tag == customerTag }?.title } ?: vennConfig.infoConfig.uniqueCustomerTags.find { it.tag == "" }?.title ?: ""
                ShowSettingsItem(
                    value = userTagSelected,
                    possibleValues = vennConfig.infoConfig.uniqueCustomerTags.map { it.title }
                )
            } else {
                SingletonLayout.INSTANCE
            },
            country = if (vennConfig.infoConfig.internationalPricingOptions.isNotEmpty()) {
                // Value order: the stored country if non-empty, then the default pricing option's
                // code, then the first option's code, then an empty string.
                ShowSettingsItem(
                    value = (if (localeSharedPreferences.getCountrySelected().isNullOrEmpty()) null else localeSharedPreferences.getCountrySelected())
                        ?: vennConfig.infoConfig.defaultInternationalPricingOptions?.countryCode
                        ?: vennConfig.infoConfig.internationalPricingOptions.firstOrNull()?.countryCode ?: "",
                    possibleValues = if (vennConfig.infoConfig.internationalPricingOptions.isNotEmpty()) {
                        // Options without a country code are dropped.
                        vennConfig.infoConfig.internationalPricingOptions.mapNotNull {
                            it.countryCode
                        }
                    } else {
                        emptyList()
                    }
                )
            } else if (vennConfig.infoConfig.countryMappings.isNotEmpty()) {
                // For keys ["default","US","DE"] and a selected code "DE", the filtered list is
                // ["US","DE"], the index is 1 and the value is "DE". If no key matches, the index
                // is -1 and the list access throws IndexOutOfBoundsException.
                ShowSettingsItem(
                    value = vennConfig.infoConfig.countryMappings.keys.toList().filter {
                        it != "default"
                    }.indexOfFirst {
                        it == localeProvider.selectedCountryCode
                    }.let { index ->
                        vennConfig.infoConfig.countryMappings.keys.toList().filter {
                            it != "default"
                        }[index]
                    },
                    possibleValues = getLowercaseCountryCodes()
                )
            } else {
                SingletonLayout.INSTANCE
            },
            cloneStore = if (vennConfig.infoConfig.countryMappings.isNotEmpty()) {
                val lowercaseCountryCodes = getLowercaseCountryCodes()
                // The stored clone store is read directly from the underlying SharedPreferences,
                // which requires vennSharedPreferences to be a PreferenceStore; a stored code that
                // is not in the list gives index -1.
                val cloneStore = if (!(vennSharedPreferences as PreferenceStore).sharedPreferences.getString("selectedCloneStore", null).isNullOrEmpty()) {
                    lowercaseCountryCodes.indexOfFirst {
                        it == (vennSharedPreferences as PreferenceStore).sharedPreferences.getString("selectedCloneStore", null)
                    }
                } else {
                    // Without a stored choice, use the first store that shares the "default" mapping
                    val countryMappings = vennConfig.infoConfig.countryMappings
                    val defaultValue = countryMappings["default"] ?: ""
                    // For mappings {"default":"a","us":"a","de":"b"}, the default value is "a",
                    // the first matching key is "us", and its index is 0. If no non-default key
                    // shares the value, first() throws NoSuchElementException.
                    lowercaseCountryCodes.indexOf(countryMappings.filter { defaultValue == it.value }.filter { it.key != "default" }.keys.first())
                }
                ShowSettingsItem(
                    value = lowercaseCountryCodes[cloneStore],
                    possibleValues = getLowercaseCountryCodes()
                )
            } else {
                SingletonLayout.INSTANCE
            },
            saveLoading = false
        )
    )

    /**
     * Keys keep the map's order and are lowercased before "default" is removed, so
     * {"default","US","DE"} gives ["us","de"].
     */
    private fun getLowercaseCountryCodes(): List<String> {
        return if (vennConfig.infoConfig.countryMappings.isNotEmpty()) {
            vennConfig.infoConfig.countryMappings.keys.toList().map {
                it.lowercase()
            }.filter {
                it != "default"
            }
        } else {
            emptyList()
        }
    }

    private fun getDisplayLanguages(): List<String> {
        val countrySelected = if (localeSharedPreferences.getCountrySelected().isNullOrEmpty()) null else localeSharedPreferences.getCountrySelected()
        val countryLanguages = vennConfig.infoConfig.countryLanguages
        if (countryLanguages != null) {
            // The country key comes from the stored country, then the default pricing option, then
            // the first pricing option. A missing entry gives an empty list.
            countryLanguages[countrySelected?.lowercase() ?: vennConfig.infoConfig.defaultInternationalPricingOptions?.countryCode?.lowercase() ?: vennConfig.infoConfig.internationalPricingOptions.firstOrNull()?.countryCode?.lowercase() ?: ""]?.let { languages ->
                return languages.map {
                    Locale(it).getDisplayLanguage(Locale(it))
                }
            }
        }
        return emptyList()
    }

    private fun getSelectedCountryCode(): String? {
        val lowercaseCountryCodes = getLowercaseCountryCodes()
        return if (vennConfig.infoConfig.countryMappings.isNotEmpty()) {
            // Matches the provider's code against the lowercase codes, so a code with no match
            // gives index -1 and throws IndexOutOfBoundsException.
            lowercaseCountryCodes[lowercaseCountryCodes.indexOfFirst { it == localeProvider.selectedCountryCode }]
        } else if (vennConfig.infoConfig.internationalPricingOptions.isNotEmpty()) {
            val countrySelected = if (localeSharedPreferences.getCountrySelected().isNullOrEmpty()) null else localeSharedPreferences.getCountrySelected()
            lowercaseCountryCodes.firstOrNull { country -> country == countrySelected }
        } else {
            null
        }
    }

    /**
     * Exposes the state as read-only, so only this class can change it.
     */
    fun getState() = this.stateFlow.asStateFlow()

    /**
     * Only the currency value changes, and possibleValues are kept. The cast throws
     * ClassCastException when currency is SingletonLayout.INSTANCE, which happens when
     * international pricing options exist. The new value is not checked against the choices.
     */
    fun updateCurrency(value: String) {
        val state = getState().value
        stateFlow.value = state.copy(
            currency = (getState().value.currency as ShowSettingsItem).copy(value = value)
        )
    }
}
