/*
 * Observer that acts only when it receives true. With kind 0 it matches the detected clone-store
 * country against the configured country mappings, stores the chosen country in preferences, then
 * tells the activity whether the store was switched or kept. Any other kind shows a full-screen
 * fragment through the activity's router.
 */
package app.ui4

import androidx.lifecycle.Observer
import com.dorravex.android.ui.MainActivity
import com.dorravex.presentation.currency.CurrencyViewModel
import core.VennConfigImpl
import currency.CurrencyHandlerImpl
import fragments.FragmentType
import navigation.FragmentFactory
import preferences.LocaleSharedPreferencesImpl
import preferences.VennSharedPreferencesImpl
import util.PreferenceUtils

class MainActivityObserver2(
    private val activity: MainActivity,
    // 0 checks the detected clone store, any other kind opens the full-screen fragment
    private val kind: Int,
) : Observer<Boolean> {

    fun handle(value: Boolean) {
        val mainActivity = activity
        if (kind == 0) {
            if (value) {
                val viewModel: CurrencyViewModel = mainActivity.currencyViewModel
                val vennConfig = viewModel.vennConfig as VennConfigImpl
                val countryMappings = vennConfig.getInfoConfig().countryMappings
                val localePreferences = viewModel.localeSharedPreferences as LocaleSharedPreferencesImpl
                // A missing value becomes an empty string, and the value is lowercased before
                // lookup, so only lowercase mapping keys can match.
                val getStringInput = localePreferences.prefs.getString("cloneStoreDetected", "")
                val stringDefaulted = getStringInput ?: ""
                val lowercaseResult = stringDefaulted.lowercase()
                val detectedStore = countryMappings[lowercaseResult]
                val defaultStore = vennConfig.getInfoConfig().countryMappings["default"]
                // Country key that maps to the same store as the default entry
                val defaultCountry = vennConfig.getInfoConfig().countryMappings.entries
                    .filter { it.key != "default" }
                    .firstOrNull { it.value == defaultStore }
                    ?.key
                val vennPreferences = viewModel.vennSharedPreferences as VennSharedPreferencesImpl
                val switched: Boolean
                // With mappings {default: A, us: A, de: B}, a detected "DE" becomes "de", maps to
                // B, differs from A, and so stores "de" and switches. A detected "us" maps to A,
                // so it stores "us" and is kept. An unmapped country also stores "us".
                if (detectedStore == null) {
                    // defaultCountry is null when no other key shares the default entry's store.
                    PreferenceUtils.putString(vennPreferences.prefs, "selectedCloneStore", defaultCountry)
                    switched = false
                } else if (defaultStore != detectedStore) {
                    val getString2Input = localePreferences.prefs.getString("cloneStoreDetected", "")
                    val stringDefaulted2 = getString2Input ?: ""
                    val lowercaseResult2 = stringDefaulted2.lowercase()
                    PreferenceUtils.putString(vennPreferences.prefs, "selectedCloneStore", lowercaseResult2)
                    localePreferences.setCountrySelected(detectedStore)
                    (viewModel.currencyHandler as CurrencyHandlerImpl).markNotificationsManaged()
                    switched = true
                } else {
                    PreferenceUtils.putString(vennPreferences.prefs, "selectedCloneStore", defaultCountry)
                    switched = false
                }
                // The switched path calls only onCloneStoreSwitched. Both kept paths call
                // onCloneStoreKept and then continueAfterCloneStoreCheck, in that order.
                if (switched) {
                    mainActivity.onCloneStoreSwitched()
                    return
                }
                mainActivity.onCloneStoreKept()
                mainActivity.continueAfterCloneStoreCheck()
            }
        } else {
            if (value) {
                val mainActivityRouterValue = mainActivity.getMainActivityRouter()
                // A new fragment instance is created on every true value.
                mainActivityRouterValue.showFragment(FragmentFactory.create(FragmentType.FULL_SCREEN))
            }
        }
    }

    override fun onChanged(value: Boolean) {
        handle(value)
    }
}
