package app.settings

import java.util.Locale

// Maps a country code to the country's display name in the language of the given locale
class CountryNameMapper(private val locale: Locale) : ((String) -> String) {
    /**
     * getDisplayCountry(locale) names the country in the given locale's language, and value supplies only the region code.
     */
    override fun invoke(value: String): String =
        Locale(locale.language, value).getDisplayCountry(locale)
}
