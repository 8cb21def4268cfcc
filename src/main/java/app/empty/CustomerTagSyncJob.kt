/*
 * Applies the selected country and then the selected city's customer tag. The country block
 * returns only from itself, so the tag step runs whatever happens there. A country found in the
 * pricing options sets the currency and the country preferences. A city that maps to a customer
 * tag the stored customer lacks triggers an updateCustomer call, and the returned customer is then
 * saved.
 */
package app.empty

import com.dorravex.presentation.settings.SettingsViewModel
import java.util.Locale

suspend fun SettingsViewModel.customerTagSync() {
    run countrySync@{
        // A country entry that is not a ShowSettingsItem skips only the country block.
        val o = state.value.country as? ShowSettingsItem ?: return@countrySync
        val value: String = o.value
        // When pricing options exist, they take precedence and country mappings are never used; if
        // no option matches, nothing changes.
        if (vennConfig.infoConfig.internationalPricingOptions.isNotEmpty()) {
            val internationalPricingOption =
                vennConfig.infoConfig.internationalPricingOptions.firstOrNull { it.countryCode == value }
            if (internationalPricingOption != null) {
                this.vennSharedPreferences.saveCurrencyCodeSelected(internationalPricingOption.currencyCode)
                this.localeSharedPreferences.setCountrySelected(internationalPricingOption.countryCode?.uppercase(
                    Locale.UK
                ))
                this.currencyHandler.initCurrencyState()
            }
            return@countrySync
        }
        // With no pricing options and no mappings, the country is left unapplied.
        if (vennConfig.infoConfig.countryMappings.isEmpty()) {
            return@countrySync
        }
        this.localeProvider.switchCountry(value)
        this.localeSharedPreferences.setCountrySelected(value.uppercase(Locale.UK))
        this.currencyHandler.initCurrencyState()
    }
    // The city title maps to a tag; a missing entry or a null tag ends the sync.
    val o2 = this.state.value.city as? ShowSettingsItem ?: return
    var tag = o2.value
    val uniqueCustomerTag =
        vennConfig.infoConfig.uniqueCustomerTags.firstOrNull { it.title == tag } ?: return
    tag = uniqueCustomerTag.tag ?: return
    val customer = vennSharedPreferences.getCustomer()
    // This runs when the customer is null or the tag is absent.
    if (customer?.tags?.contains(tag) != true) {
        stateFlow.value = stateFlow.value.copy(saveLoading = true)
        val updatedCustomer = this.userTagsService.api.updateCustomer(mapOf(Pair("tag", tag)))
        vennSharedPreferences.saveCustomer(updatedCustomer)
    }
}
