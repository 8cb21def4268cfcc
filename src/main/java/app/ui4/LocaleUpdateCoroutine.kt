/*
 * Asks the activity's store locale manager to switch to the given locale code.
 */
package app.ui4

import com.dorravex.android.ui.MainActivity

suspend fun LocaleUpdateCoroutine(activity: MainActivity, localeCode: String) {
    activity.storeLocaleManager.forceCloneStoreSwitch(localeCode)
}
