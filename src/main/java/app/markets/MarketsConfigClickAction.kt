/*
 * Handles the market screen's two clicks: going back, and applying the user's pending market
 * choice. When the chosen store key differs from the configured one, it writes store, country and
 * language overrides, resets currency state and emits CardSizeFraction. Otherwise it compares
 * language, country and currency with the view model's resolved values, saves each one that
 * changed, and emits CardSizeFraction if any changed or CardSizeDp if none did.
 */
package app.markets

import androidx.lifecycle.viewModelScope
import app.prefs.saveString
import kotlinx.coroutines.launch

// kind 0 closes the screen; any other kind applies the selected market.
internal class MarketsConfigClickAction(
    private val fragment: MarketsConfigFragment,
    private val kind: Int,
) : () -> Unit { override fun invoke() { when (kind) { 0 -> fragment.router.goBack()
            else -> {
        val vm = fragment.viewModel
        val state = vm.marketsState.value
        val userSelected = state.userSelectedValue
        val differentStore = userSelected.storeKey != vm.vennConfig.infoConfig.storeKey
        val overrides = vm.currencyHandler
        val prefs = vm.localeSharedPreferences
        val country = userSelected.countryCode
        // The first language code is the one that gets selected.
        val languages = userSelected.languageCodes
        if (differentStore) {
            with(prefs) {
                setStoreKeyOverride(userSelected.storeKey)
                setCountrySelected(country)
                // languages.first() throws NoSuchElementException if the selected market has no
                // language codes.
                sharedPreferences.saveString("languageSelected", languages.first())
            }
            overrides.initCurrencyState()
            vm.mutableEvents.tryEmit(CardSizeFraction)
        } else {
            // The flags chain forward: forceRestart feeds bootstrap and bootstrap feeds
            // needsSdkSync. For example, same language, new country, same currency gives bootstrap
            // true and so needsSdkSync true.
            val forceRestart = if (languages.first() != vm.resolveLanguageCode()) {
                prefs.sharedPreferences.saveString("languageSelected", languages.first())
                true
            } else false
            val countryChanged = country != vm.resolveCountryCode()
            val bootstrap = if (countryChanged) {
                prefs.setCountrySelected(country)
                true
            } else forceRestart
            val currencyChanged = userSelected.currencyCode != vm.resolveCurrencyCode()
            val needsSdkSync = if (currencyChanged) {
                vm.vennSharedPreferences.saveCurrencyCodeSelected(userSelected.currencyCode)
                overrides.initCurrencyState()
                true
            } else bootstrap
            // MarketsEventCollector clears cached data on CardSizeFraction and only navigates back
            // on CardSizeDp.
            if (needsSdkSync) {
                vm.viewModelScope.launch {
                    vm.mutableEvents.emit(CardSizeFraction)
                }
            } else {
                vm.viewModelScope.launch {
                    vm.mutableEvents.emit(CardSizeDp)
                }
            }

        }
    }
            }
        }}
