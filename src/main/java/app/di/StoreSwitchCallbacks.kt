package app.di

import com.dorravex.model.config.InfoConfig
import com.dorravex.model.shared.defaultJson
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import kotlinx.serialization.json.decodeFromJsonElement
import java.util.Currency
import java.util.Locale
import timber.log.Timber

/**
 * Should contain the callbacks needed for a store switch operation.
 */
class StoreSwitchCallbacks(private val owner: StoreSwitchContext) :
    Consumer<String>,
    Function<String, Any>,
    yv.b<String, InfoConfig, Boolean> {

    /**
     * Set the detected country for the user.
     */
    override fun accept(s: String) {
        // The raw code is stored here. LocaleUtil lowercases it when looking up mappings.
        owner.localeSharedPreferences.setCountryDetected(s)
    }

    /**
     * Requests data from the Venn endpoint and maps the response.
     */
    override fun apply(s: String): Any {
        val source = owner.vennEndpoint.api.info()
        return source.map { defaultJson.decodeFromJsonElement<InfoConfig>(it) }
    }

    /**
     * Switch to the alpha two code provided if it exists.
     *
     * If the alpha two code does not exist, we switch to the default mapping.
     *
     * If no switch happened, select the currency of the country when the config
     * offers it.
     */
    override fun apply(s: String, config: InfoConfig): Boolean {
        // An empty code is never treated as mapped, even if the mappings contain an empty key.
        val containsCountryCodeInClonePublishers = s.isNotEmpty()
            && config.countryMappings.containsKey(s)

        var modified = false

        if (containsCountryCodeInClonePublishers) {
            Timber.e("Country code available as clone store")
            val storeKey = config.countryMappings[s]

            // Force switch to corresponding clone store if not already on it
            modified = if (this.owner.constants.getStoreKey() != storeKey) {
                Timber.e("Switching to store $s")

                owner.localeUtil.switchCountryOnStartup(config, s)
                true
            } else {
                Timber.e("Already in correct store")
                false
            }
        } else {
            Timber.e("Country code not available as clone store, attempting to switch to default")
            val storeKey = this.owner.constants.getStoreKey()
            // With no "default" entry, no store switch happens and the currency fallback below
            // runs.
            val defaultStoreKey = config.countryMappings["default"]

            // Force switch to default store if cant find corresponding clone for
            // detected alpha two code
            if (defaultStoreKey == null) {
                Timber.e("Could not find default store")
                modified = false
            } else {
                modified = if (storeKey == defaultStoreKey) {
                    Timber.e("Already in correct store")
                    false
                } else {
                    Timber.e("Switching to store $s")

                    owner.localeUtil.switchCountryOnStartup(config, s)
                    true
                }
            }
        }

        // Currency is chosen only when no store switch happened.
        if (!modified) {
            // Matching uses the uppercased code. For example, "gb" finds a locale with country
            // "GB", whose currency is GBP. GBP is saved only if currencyCodes lists it, compared
            // case-insensitively.
            val countryCode = Locale.getAvailableLocales()
                .firstOrNull { it.country == s.uppercase(Locale.UK) }

            modified = countryCode?.let {
                Currency.getInstance(it).currencyCode
            }?.let { currencyCode ->
                config.currencyCodes?.find {
                    it.lowercase(Locale.UK) == currencyCode.lowercase(Locale.UK)
                }
            }?.let {
                owner.vennSharedPreferences.saveCurrencyCodeSelected(it)
                true
            } ?: false

        }

        // True when a store switch happened or a currency was saved.
        return modified
    }
}
