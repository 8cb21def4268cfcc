package localization

import java.util.Locale

/** A language by its ISO 639 code, as the settings screen offers it. */
class LanguageInfo private constructor(val code: String) {

    /** The language, named in itself ("Deutsch" for "de"), as the settings view model names it. */
    fun toLanguage(): Language = Language(Locale(code).let { it.getDisplayLanguage(it) })

    class Language(val displayName: String)

    companion object {
        @JvmStatic
        fun fromCode(code: String): LanguageInfo = LanguageInfo(code)
    }
}
