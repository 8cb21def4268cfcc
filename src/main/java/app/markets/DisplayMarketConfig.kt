/*
 * Holds one market: store key, country, currency and its language codes.
 */
package app.markets

data class DisplayMarketConfig(
    val storeKey: String,
    val countryCode: String,
    val currencyCode: String,
    val languageCodes: List<String>,
    val defaultLanguageCode: String
)
