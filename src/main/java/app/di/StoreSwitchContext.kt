package app.di

import app.prefs.LocalePrefs
import com.dorravex.model.config.InfoConfig
import io.reactivex.rxjava3.core.Observable
import currency.CurrencyConverter
import app.product2.VennSharedPreferences
import app.network2.VennApiClient

/**
 * Holds the dependencies StoreSwitchCallbacks reads. The properties are public so the callbacks
 * can reach them.
 */
class StoreSwitchContext(
    val constants: StoreConstants,
    val appConstants: AppConstants,
    val localeUtil: LocaleUtil,
    val vennEndpoint: VennApiClient,
    val localeSharedPreferences: LocalePrefs,
    val vennSharedPreferences: VennSharedPreferences,
    val currencyEndpoint: CurrencyConverter
) {
    /** The splash screen's names for the clone-store steps (the callbacks in StoreSwitchCallbacks). */
    val splitInstallSharedPreferences: SplitInstallSharedPreferences
        get() = SplitInstallSharedPreferences(appConstants.context)

    /** Keeps the country the IP lookup detected. */
    fun saveCountryCode(countryCode: String) = StoreSwitchCallbacks(this).accept(countryCode)

    /** The store's config, to look the country up in its clone stores. */
    @Suppress("UNCHECKED_CAST")
    fun findCloneStore(countryCode: String) = StoreSwitchCallbacks(this).apply(countryCode) as Observable<InfoConfig>

    /** Switches to the country's clone store, or else picks its currency; true when anything changed. */
    fun switchToCloneStore(countryCode: String, config: InfoConfig) = StoreSwitchCallbacks(this).apply(countryCode, config)
}
