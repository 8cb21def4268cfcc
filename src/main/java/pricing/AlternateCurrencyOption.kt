/*
 * Passes its international pricing option to PricingOptionHolder and also takes a position
 * argument.
 */
package pricing

import com.dorravex.model.config.InternationalPricingOption

internal class AlternateCurrencyOption(
    currency: InternationalPricingOption,
    position: Int
) : PricingOptionHolder(currency)
