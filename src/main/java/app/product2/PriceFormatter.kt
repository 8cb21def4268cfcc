/*
 * Formats a BigDecimal price as currency text in en/UK number style. The currency is the code
 * passed in, or else the one CurrencySelectedService resolves, and the config supplies the decimal
 * places and symbol style.
 */
package app.product2

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class PriceFormatter(
    private val vennConfig: VennConfig,
    private val currencySelectedService: CurrencySelectedService,
) {
    fun format(currencyCode: String? = null, decimal: BigDecimal?): String {
        // A null price gives an empty string.
        decimal ?: return ""
        val numberFormat = NumberFormat.getCurrencyInstance(Locale("en", "UK")) as DecimalFormat
        // With no code passed and none resolved, the !! throws.
        val currency = currencyCode ?: currencySelectedService.getCurrencyCode2()!!
        // A code the device's currency data doesn't know keeps the format's currency and shows as
        // its code.
        val currencyInstance = try { Currency.getInstance(currency) } catch (e: IllegalArgumentException) { null }
        currencyInstance?.let { numberFormat.currency = it }
        // Equal minimum and maximum fix the number of places: with 2, 5 prints as 5.00.
        numberFormat.minimumFractionDigits = vennConfig.config.priceDecimalPlaces
        numberFormat.maximumFractionDigits = vennConfig.config.priceDecimalPlaces

        val symbols = DecimalFormatSymbols(Locale("en", "UK"))

        // currencyISO shows the code itself, otherwise the currency's en/UK symbol; a trailing
        // space is added either way.
        val keepOriginalSymbol = vennConfig.config.currencyStyle == "currencyISO"

        symbols.currencySymbol =
            (if (keepOriginalSymbol || currencyInstance == null) currency else currencyInstance.getSymbol(
                Locale("en", "UK")
            )) + " "

        numberFormat.decimalFormatSymbols = symbols

        return numberFormat.format(decimal)
    }
}
