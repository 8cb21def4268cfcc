/*
 * Passes its international pricing option unchanged to PricingOptionHolder and declares nothing
 * else.
 */
package pricing

import com.dorravex.model.config.InternationalPricingOption

internal class PrimaryCurrencyOption(
    currency: InternationalPricingOption
) : PricingOptionHolder(currency)
