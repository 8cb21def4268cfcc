/*
 * Passes its international pricing option straight to PricingOptionHolder, adding no members.
 */
package pricing

import com.dorravex.model.config.InternationalPricingOption

internal class FallbackCurrencyOption(
    currency: InternationalPricingOption
) : PricingOptionHolder(currency)
