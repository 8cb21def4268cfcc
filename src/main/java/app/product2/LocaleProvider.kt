package app.product2

import java.util.Locale

/**
 * The country and language the app shows prices and text for, and the switch to another country
 * (implemented by app.di.LocaleUtil).
 */
interface LocaleProvider {

    val selectedCountryCode: String

    val locale: Locale

    suspend fun switchCountry(countryCode: String)
}
