/*
 * Abstract base that stores one InternationalPricingOption, fixed at construction, for subclasses
 * to read.
 */
package pricing;

import com.dorravex.model.config.InternationalPricingOption;

public abstract class PricingOptionHolder {

    public final InternationalPricingOption option;

    public PricingOptionHolder(InternationalPricingOption internationalPricingOption) {
        this.option = internationalPricingOption;
    }
}
