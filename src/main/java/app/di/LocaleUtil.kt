package app.di

import com.dorravex.model.config.InfoConfig
import app.prefs.LocalePrefs
import `in`.LanguageInfo
import app.product2.LocaleProvider
import app.product2.VennConfig
import injection.ViewUtils
import java.util.Locale
import timber.log.Timber

/**
 * A util to control the app's locale
 */
class LocaleUtil(
    private val vennConfig: VennConfig,
    val localeSharedPreferences: LocalePrefs,
    val cachedDataClearer: UserDataResetter
) : LocaleProvider {

    /**
     * The country code the user has selected, falling back to the country code of the
     * current store and then to the device country.
     */
    override val selectedCountryCode: String
        get() {
            // A stored country that is null or empty counts as unset, so the store mapping and
            // then the device country are used instead.
            val countryCode =
                localeSharedPreferences.preferences.getString("storeLocationSelected", null)
            return when {
                countryCode.isNullOrEmpty() -> {
                    val countryCodeForStore = getCountryCodeForStore()
                    when {
                        // The device country can itself be empty, so callers may still get "".
                        countryCodeForStore.isNullOrEmpty() -> Locale.getDefault().country
                        else -> countryCodeForStore
                    }
                }
                else -> countryCode
            }
        }

    /**
     *  Returns the country code for the store mapped to the detected country.
     *
     *  If no country was detected or it has no mapping, the default store is used.
     */
    fun getCountryCodeForStore(): String? {
        // The detected country is lowercased with Locale.ROOT, so mapping keys must be lowercase.
        // For example, a detected "GB" looks up "gb".
        val storeKey = when {
            localeSharedPreferences.getCountryDetected().isEmpty() ->
                vennConfig.infoConfig.countryMappings["default"]
            else -> vennConfig.infoConfig.countryMappings[
                localeSharedPreferences.getCountryDetected().lowercase(Locale.ROOT)
            ]
        }

        // A detected country with no mapping, or an empty one, falls back to the "default" store.
        val key = when {
            storeKey.isNullOrEmpty() -> vennConfig.infoConfig.countryMappings["default"]
            else -> storeKey
        }

        // The country whose mapping points at the resolved store, ignoring the default entry
        val countryCodeForStore =
            vennConfig.infoConfig.countryMappings.entries.toList()
                .find { it.value == key && it.key != "default" }
                ?.key
        // Null when no country other than "default" maps to the resolved store.
        return countryCodeForStore
    }

    /**
     * If the current locale is enabled we use it else we fall back to default
     *
     * @return the device language if it is enabled in the config, else "en"
     */
    fun getDefaultLanguage(): String {
        // Only the language part of the device locale is compared, so a device set to en_GB checks
        // "en".
        val language =
            if (vennConfig.infoConfig.enabledLanguages.contains(Locale.getDefault().language)) {
                Locale.getDefault().language
            } else
                "en"

        return language
    }

    /**
     * Returns the [Locale] for the selected language code
     */
    override val locale: Locale
        get() {
            // An empty stored language counts as no selection and falls back to the default
            // language.
            val languageSelected = localeSharedPreferences.getLanguageSelected()
            val languageCode =
                if (languageSelected.isNullOrEmpty()) getDefaultLanguage() else languageSelected
            // Any failure while converting the code falls back to the device locale, so this
            // getter does not throw from the conversion.
            return try {
                LanguageInfo.fromCode(languageCode).toLocale()
            } catch (t: Throwable) {
                Timber.w("Failed to convert language to locale: $languageCode")
                Locale.getDefault()
            }
        }

    /**
     * Determines whether a country switch will occur
     */
    fun isCountryChangeRequired(countryCode: String): Boolean {
        val countryCodeSelected =
            localeSharedPreferences.preferences.getString("storeLocationSelected", null)
        val countryCodeForStore = getCountryCodeForStore()
        val isStoreCountry = countryCodeSelected == null && countryCode == countryCodeForStore
        val isSelectedCountry = countryCodeSelected == countryCode
        // When no country is stored, returns true unless countryCode is the store's country.
        // Otherwise it returns true only when countryCode differs from the stored country.
        return !isStoreCountry && !isSelectedCountry
    }

    /**
     * Determines whether a language switch will occur
     */
    fun isLanguageChangeRequired(languageCode: String): Boolean {
        val defaultLanguage = getDefaultLanguage()
        val languageSelected = localeSharedPreferences.getLanguageSelected()

        // Returns false when the code equals the stored language, or when nothing is stored and
        // the code equals the default language. Otherwise it returns true.
        return when {
            languageSelected == null && languageCode == defaultLanguage -> false
            languageSelected == languageCode -> false
            else -> languageSelected == null || languageSelected != languageCode
        }
    }

    /**
     * To be used with caution, this force switches to a clone store while ignoring
     * the users selection.
     */
    suspend fun forceCloneStoreSwitch(storeKey: String) {
        // Data is reset before the override is written. The stored selected country is left
        // unchanged.
        Timber.e("Clearing cache")

        // Reset all data
        cachedDataClearer.resetAllData()

        Timber.e("Force switching to clone store $storeKey")
        localeSharedPreferences.setStoreKeyOverride(storeKey)
    }

    /**
     * Sets the country to the [countryCode] provided.
     */
    override suspend fun switchCountry(countryCode: String) {
        // This must be computed before the new country is written. Once written, the stored value
        // would equal countryCode and this would return false.
        val isCountryChangeRequired = isCountryChangeRequired(countryCode)
        val infoConfig = vennConfig.infoConfig
        val newStoreKey = infoConfig.countryMappings[countryCode]
        // A missing or empty mapping returns early, leaving the preferences and data untouched.
        if (newStoreKey == null || newStoreKey.isEmpty()) {
            Timber.w("Attempted to switch to country code that doesnt exist in mappings")
            return
        }

        ViewUtils.putString(localeSharedPreferences.preferences, "storeLocationSelected", countryCode)
        localeSharedPreferences.setStoreKeyOverride(newStoreKey)

        // Check if we need to clear other data
        if (isCountryChangeRequired) {
            // The reset runs only after the new country and store override are stored.
            Timber.e("Clearing country cache")

            // Reset all data
            cachedDataClearer.resetAllData()
        }
    }

    /**
     * Applies the selected country again at the main screen's start, so that its store follows the
     * country mappings of the config the splash screen loaded. Like the splash's own switch, it
     * clears no cached data: that config is the one the screens go on to read.
     */
    suspend fun refresh() {
        switchCountryOnStartup(vennConfig.infoConfig, selectedCountryCode)
    }

    /**
     * Switches the country on app startup. Does not clear any cached data.
     */
    fun switchCountryOnStartup(
        infoConfig: InfoConfig,
        countryCode: String
    ) {
        // Same as switchCountry, but it uses the passed config instead of vennConfig and never
        // resets data.
        val newStoreKey = infoConfig.countryMappings[countryCode]
        if (newStoreKey == null || newStoreKey.isEmpty()) {
            Timber.w("Attempted to switch to country code that doesnt exist in mappings on startup")
            return
        }

        ViewUtils.putString(localeSharedPreferences.preferences, "storeLocationSelected", countryCode)
        localeSharedPreferences.setStoreKeyOverride(newStoreKey)
    }
}
