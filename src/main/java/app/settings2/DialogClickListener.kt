/*
 * Applies a value chosen in a settings dialog, selected by actionId. 0 stores the currency code
 * and restarts the app, and 1 stores the language and restarts. Any other id saves through the
 * fragment's saveSelection in a coroutine.
 */
package app.settings2

import android.content.DialogInterface
import app.prefs.saveString
import datacenter.CornerTagComposables
import kotlinx.coroutines.launch
import timber.log.Timber

class DialogClickListener(private val fragment: SettingsFragment, private val selectedValue: String, private val actionId: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (actionId) {
            0 -> {
                dialog.dismiss()
                fragment.vennSharedPreferences.saveCurrencyCodeSelected(selectedValue)
                fragment.router.restartApp()
            }
            1 -> {
                dialog.dismiss()
                val localeUtil = fragment.localeUtil
                // Evaluated before the new language is saved, so the check runs against the state
                // that existed before this choice.
                val shouldClearLanguageCache = localeUtil.isLanguageChangeRequired(selectedValue)
                localeUtil.localeSharedPreferences.sharedPreferences.saveString("languageSelected", selectedValue)
                if (shouldClearLanguageCache) {
                    Timber.e("Clearing language cache")
                    // Clears cached data only when the check above reported that a change is
                    // required.
                    localeUtil.cachedDataClearer.clearUserData()
                }
                fragment.router.restartApp()
            }
            else -> {
                CornerTagComposables.lifecycleScope(fragment).launch {
                    fragment.saveSelection(selectedValue)
                }.invokeOnCompletion {
                    dialog.dismiss()
                }
            }
        }
    }
}
