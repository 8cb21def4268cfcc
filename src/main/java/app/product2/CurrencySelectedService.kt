package app.product2

class CurrencySelectedService(
    private val vennConfig: VennConfig,
    private val vennSharedPreferences: VennSharedPreferences,
) {
    /**
     * Returns the currency selected by the user, else the detected currency, else the configured default
     */
    val currencyCode: String?
        get() = getCurrencyCode2()

    fun getCurrencyCode2(): String? {
        val currencyCodeSelected = vennSharedPreferences.currencyCodeSelected
        if (currencyCodeSelected != null) {
            return currencyCodeSelected
        }

        // The detected code beats both config values, and the pricing-options code beats the
        // global one. If all are missing, the result is null.
        return vennSharedPreferences.currencyCodeDetected
            ?: vennConfig.config.defaultInternationalPricingOptions?.currencyCode
            ?: vennConfig.config.currencyCode
    }
}
