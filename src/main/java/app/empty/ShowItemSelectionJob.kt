/*
 * Stores a chosen clone store in the settings state. Then, on the IO dispatcher, it persists the
 * store if it differs from the saved one. That sets the mapped country override, clears the
 * detected country and records the selection. It also points the locale provider at the store's
 * country, empties that provider's cache and reinitialises currency. Every exception is swallowed,
 * including the failed cast when cloneStore is not a ShowSettingsItem.
 */
package app.empty

import com.dorravex.presentation.settings.SettingsViewModel
import injection.ViewUtils
import kotlinx.coroutines.withContext
import timber.log.Timber

suspend fun SettingsViewModel.showItemSelection(storeCode: String) {
    try {
        val copy: SettingsState = stateFlow.value.copy(
            cloneStore = (state.value.cloneStore as ShowSettingsItem).copy(value = storeCode),
        )
        stateFlow.value = copy
        withContext(dispatcherProvider.io) {
            val cloneStore = state.value.cloneStore
            val o = cloneStore as? ShowSettingsItem ?: return@withContext
            val getValue = o.value
            // Choosing the saved store again changes nothing: saved "uk" and storeCode "uk" skip
            // every update.
            if (vennSharedPreferences.preferences.getString("selectedCloneStore", null) != getValue) {
                val countryCode: String? = vennConfig.infoConfig.countryMappings[getValue]
                localeSharedPreferences.setStoreKeyOverride(countryCode)
                ViewUtils.putString(vennSharedPreferences.preferences, "selectedCloneStore", getValue)
                localeSharedPreferences.setCountryDetected("")
                localeSharedPreferences.setCountrySelected(getValue)
                // Point the locale provider at the selected store's country and drop its cached data
                val storeCountryCode = localeProvider.vennConfig.infoConfig.countryMappings[getValue]
                // An unmapped store still gets the preference writes above; only the provider
                // override and the cache clear are skipped.
                if (storeCountryCode.isNullOrEmpty()) {
                    Timber.w("Attempted to switch to country code that doesnt exist in mappings")
                } else {
                    val providerPreferences = localeProvider.localeSharedPreferences
                    providerPreferences.setStoreKeyOverride(storeCountryCode)
                    ViewUtils.putString(providerPreferences.preferences, "storeLocationSelected", null)
                    Timber.e("Clearing country cache")
                    localeProvider.countryCache.clear()
                }
                currencyHandler.initCurrencyState()
                // The event fires only after every preference has been written.
                eventFlow.emit(EmptyBinding.INSTANCE)
            }
        }
    } catch (_: Exception) {
    }
}
