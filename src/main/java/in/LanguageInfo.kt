package `in`

import java.util.Locale

/**
 * A language as the store config names it: a BCP 47 tag such as "en", "en-GB" or "zh_Hant"
 * (underscores are read as hyphens).
 */
class LanguageInfo private constructor(private val locale: Locale) {

    /** The full locale of the code, with its region or script. */
    fun toLocale(): Locale = locale

    /** The language alone, without region or script (for showing the language's name). */
    fun toLanguage(): Locale = Locale(locale.language)

    companion object {
        /** Throws [java.util.IllformedLocaleException] when the code is not a well-formed tag. */
        @JvmStatic
        fun fromCode(code: String): LanguageInfo =
            LanguageInfo(Locale.Builder().setLanguageTag(code.replace('_', '-')).build())
    }
}
