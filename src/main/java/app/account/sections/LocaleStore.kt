package app.account.sections

import app.product2.VennConfig
import app.product2.VennSharedPreferences
import java.util.Locale

/**
 * The account screen's view of the country choice: the country the user picked in settings (none
 * until one is picked) and the device's country as the default.
 */
class LocaleStore(
    private val vennSharedPreferences: VennSharedPreferences,
    private val vennConfig: VennConfig,
) {
    fun selectedCountryCode(): String? =
        vennSharedPreferences.sharedPreferences.getString("storeLocationSelected", null)

    fun defaultCountryCode(): String = Locale.getDefault().country
}
