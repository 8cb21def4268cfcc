package localization

import java.util.Locale

/** A country by its ISO 3166 alpha-2 code (uppercase), named in the device's language. */
class CountryInfo private constructor(val code: String, val displayName: String) {
    companion object {
        /**
         * With [codeAsFallback], a code the device has no name for is shown as the code itself
         * rather than as an empty name.
         */
        @JvmStatic
        fun fromCode(code: String, codeAsFallback: Boolean): CountryInfo {
            val name = Locale("", code).displayCountry
            return CountryInfo(code, if (codeAsFallback && name.isEmpty()) code else name)
        }
    }
}
