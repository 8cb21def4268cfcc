package pricing

import com.dorravex.model.api.product.Product
import com.dorravex.model.api.product.ProductVariationConfig
import java.math.BigDecimal

/**
 * Prices a product in the currency the customer is shopping in. currencyState holds the pricing
 * option chosen from the config and the stored country and currency; initCurrencyState chooses it
 * again after either changes. Implemented by app.currency.ProductPricing.
 */
interface CurrencyHandler {

    val currencyState: PricingOptionHolder

    fun initCurrencyState()

    fun getVariationDisplayPrice(product: Product?, variation: ProductVariationConfig?): BigDecimal

    fun getVariationOriginalPriceDecimal(product: Product?, variation: ProductVariationConfig?): BigDecimal

    /** The product-level price, as shown when no variation is chosen. */
    fun getProductPrice(product: Product?): BigDecimal = getVariationDisplayPrice(product, null)
}
