package app.di

import app.prefs.LocalePrefs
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
)
