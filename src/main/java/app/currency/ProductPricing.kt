/*
 * Works out selling and compare-at prices for products, their variations and variation states in
 * the currency the user has selected. On construction it picks a pricing mode from the app config
 * and the saved locale and currency preferences, and stores it in currencyState. The public price
 * getters branch on that mode. In the primary mode prices come from the product-level
 * international pricing list; otherwise they come from per-variation or per-state price lists.
 * Each list lookup matches entries by currencySelectedService.currencyCode, and wholesale
 * customers, identified by a customer tag, read from the product's wholesale pricing first.
 */
package app.currency

import com.dorravex.model.api.product.Product
import com.dorravex.model.api.product.ProductVariationConfig
import com.dorravex.model.config.InternationalPricingOption
import com.dorravex.model.shared.product.ProductVariationState
import pricing.AlternateCurrencyOption
import pricing.CurrencyHandler
import pricing.FallbackCurrencyOption
import pricing.PricingOptionHolder
import pricing.PrimaryCurrencyOption
import app.product2.CurrencySelectedService
import app.product2.LocaleSharedPreferences
import app.product2.PriceFormatter
import app.product2.VennConfig
import app.product2.VennSharedPreferences
import java.math.BigDecimal

class ProductPricing(
    private val currencySelectedService: CurrencySelectedService,
    localFormat: PriceFormatter,
    private val vennSharedPreferences: VennSharedPreferences,
    private val localeSharedPreferences: LocaleSharedPreferences,
    private val vennConfig: VennConfig
) : CurrencyHandler {

    /**
     * Assigned only by initCurrencyState, which the init block calls, so it is set before any
     * getter reads it; reading it before that would throw UninitializedPropertyAccessException.
     */
    override lateinit var currencyState: PricingOptionHolder

    init {
        initCurrencyState()
    }

    fun getCompareAtPriceDecimal(product: Product?): BigDecimal {
        // Only the primary mode differs; the fallback holder and any other holder both use the
        // highest-priced variation's selling price as the compare-at value.
        return when (currencyState) {
            is FallbackCurrencyOption -> getHighestPricedDecimal(product)
            is PrimaryCurrencyOption -> {
                // Picks the entry for the selected currency, else the list's last entry; a null
                // compareAtPrice on that entry becomes zero.
                val pricing = product?.internationalPricing?.firstOrNull { it.currencyCode == currencySelectedService.currencyCode }
                    ?: product?.internationalPricing?.last()
                // Going through Double.toString keeps the printed decimal, so 19.99 becomes
                // BigDecimal 19.99 rather than the long binary expansion the Double constructor
                // would give.
                BigDecimal((pricing?.compareAtPrice ?: 0.0).toString())
            }
            else -> getHighestPricedDecimal(product)
        }
    }

    fun getHighestPricedDecimal(product: Product?): BigDecimal {
        // A missing product or highest-priced variation yields zero.
        val price = product?.highestPricedVariation?.getVariationPriceString(
            product = product,
            selector = currencySelectedService
        )
        return price?.let { BigDecimal(it) } ?: BigDecimal.ZERO
    }

    fun getCompareAtPriceValue(product: Product?): Double {
        // Both returns inside the let lambdas leave the whole function, because let is inline. If
        // internationalPricing is null, the let yields null and the elvis tries the default
        // variation instead; only a null product reaches the final 0.0.
        product?.internationalPricing?.let {
            // Example: with USD and EUR entries and GBP selected, the EUR entry, being last, is
            // used; if its compareAtPrice is null, the default variation's original price is
            // returned. An empty list makes last() throw.
            return (it.firstOrNull { i -> i.currencyCode == currencySelectedService.currencyCode } ?: it.last()).compareAtPrice
                ?: getVariationOriginalPrice(product, product?.defaultVariation)
        } ?: product?.let {
            return getVariationOriginalPrice(product, product?.defaultVariation)
        }
        return 0.0
    }

    fun getVariationOriginalPrice(
        product: Product?,
        config: ProductVariationConfig?
    ): Double {
        val currencyCode = currencySelectedService.currencyCode
        // A wholesale entry must match both the variation id and the currency of its
        // compareAtPrice; non-wholesale customers skip these entries entirely.
        val wholesalePrice = if (isWholesaleCustomer()) {
            product?.wholesalePricing?.firstOrNull {
                it.variationId == config?.variationId && it.compareAtPrice?.currencyCode == currencyCode
            }?.compareAtPrice
        } else null
        // Lookup order: wholesale compare-at price, then the variation's originalPrices entry for
        // the currency, then the flat originalPrice, then zero.
        val price = wholesalePrice
            ?: config?.originalPrices?.firstOrNull { it.currencyCode == currencyCode }
        // A matched price without an amount does not fall back to the original price.
        val amount = if (price != null) price.amount else config?.originalPrice
        return amount ?: 0.0
    }

    /**
     * Same lookup as getVariationOriginalPrice, keyed on the state's id instead of a variation
     * config's variationId.
     */
    fun getStateOriginalPrice(
        product: Product?,
        state: ProductVariationState?
    ): Double {
        val currencyCode = currencySelectedService.currencyCode
        val wholesalePrice = if (isWholesaleCustomer()) {
            product?.wholesalePricing?.firstOrNull {
                it.variationId == state?.id && it.compareAtPrice?.currencyCode == currencyCode
            }?.compareAtPrice
        } else null
        val price = wholesalePrice
            ?: state?.originalPrices?.firstOrNull { it.currencyCode == currencyCode }
        val amount = if (price != null) price.amount else state?.originalPrice
        return amount ?: 0.0
    }

    fun getPriceValue(product: Product?): Double {
        product?.internationalPricing?.let {
            // Same choice of entry as getCompareAtPriceValue, but for the selling price. A null
            // price falls back to the default variation's currency price, and a missing default
            // variation returns 0.0.
            return (it.firstOrNull { i -> i.currencyCode == currencySelectedService.currencyCode } ?: it.last()).price
                ?: (product?.defaultVariation ?: return 0.0).getVariationPriceString(
                    product = product,
                    selector = currencySelectedService
                ).toDouble()
        } ?: product?.let {
            return (product?.defaultVariation ?: return 0.0).getVariationPriceString(
                product = product,
                selector = currencySelectedService
            ).toDouble()
        }
        return 0.0
    }

    // Wholesale customers are priced only from the wholesale entry of this variation.
    fun ProductVariationConfig.getVariationPriceString(
        product: Product?,
        selector: CurrencySelectedService
    ): String {
        // Unlike the other lookups, a wholesale customer never falls through to the variation's
        // own prices list; with no matching wholesale entry, the flat price is used.
        val currencyCode = selector.currencyCode
        val price = if (isWholesaleCustomer()) {
            product?.wholesalePricing?.firstOrNull {
                it.variationId == this.variationId && it.price?.currencyCode == currencyCode
            }?.price
        } else this.prices.firstOrNull { it.currencyCode == currencyCode }
        return (price?.amount ?: this.price).toString()
    }

    override fun getVariationOriginalPriceDecimal(
        product: Product?,
        config: ProductVariationConfig?
    ): BigDecimal {
        // The primary mode ignores the config and uses the product-level compare-at value; the
        // other modes use the variation's own original price.
        return when(currencyState){
            is FallbackCurrencyOption -> BigDecimal(getVariationOriginalPrice(product, config).toString())
            is PrimaryCurrencyOption -> BigDecimal(getCompareAtPriceValue(product).toString())
            else -> BigDecimal(getVariationOriginalPrice(product, config).toString())
        }
    }

    fun getStateOriginalPriceDecimal(
        product: Product?,
        state: ProductVariationState?
    ): BigDecimal {
        // Mirrors getVariationOriginalPriceDecimal for a variation state.
        return when(currencyState){
            is FallbackCurrencyOption -> BigDecimal(getStateOriginalPrice(product, state).toString())
            is PrimaryCurrencyOption -> BigDecimal(getCompareAtPriceValue(product).toString())
            else -> BigDecimal(getStateOriginalPrice(product, state).toString())
        }
    }

    override fun getVariationDisplayPrice(
        product: Product?,
        config: ProductVariationConfig?
    ): BigDecimal {
        // With no config, the product-level price is used whatever the mode.
        return config?.let {
            when(currencyState){
                is FallbackCurrencyOption -> getVariationPriceAmount(product, it)
                is PrimaryCurrencyOption -> BigDecimal(getPriceValue(product).toString())
                else -> getVariationPriceAmount(product, it)
            }
        } ?: BigDecimal(getPriceValue(product).toString())
    }

    fun getStateDisplayPrice(
        product: Product?,
        state: ProductVariationState?
    ): BigDecimal {
        // A null state likewise means the product-level price.
        return state?.let {
            when(currencyState){
                is FallbackCurrencyOption -> getStatePriceAmount(product, it)
                is PrimaryCurrencyOption -> BigDecimal(getPriceValue(product).toString())
                else -> getStatePriceAmount(product, it)
            }
        } ?: BigDecimal(getPriceValue(product).toString())
    }

    /**
     * Lookup order: the wholesale price entry for this variation and currency, then the prices
     * entry for the currency, then the flat price.
     */
    fun getVariationPriceAmount(product: Product?, config: ProductVariationConfig): BigDecimal {
        val currencyCode = currencySelectedService.currencyCode
        val wholesalePrice = if (isWholesaleCustomer()) {
            product?.wholesalePricing?.firstOrNull {
                it.variationId == config.variationId && it.price?.currencyCode == currencyCode
            }?.price
        } else null
        val price = wholesalePrice
            ?: config.prices.firstOrNull { it.currencyCode == currencyCode }
        return BigDecimal((price?.amount ?: config.price).toString())
    }

    /**
     * State counterpart of getVariationPriceAmount, matched on state.id.
     */
    fun getStatePriceAmount(product: Product?, state: ProductVariationState): BigDecimal{
        val currencyCode = currencySelectedService.currencyCode
        val wholesalePrice = if (isWholesaleCustomer()) {
            product?.wholesalePricing?.firstOrNull {
                it.variationId == state.id && it.price?.currencyCode == currencyCode
            }?.price
        } else null
        val price = wholesalePrice
            ?: state.prices.firstOrNull { it.currencyCode == currencyCode }
        return BigDecimal((price?.amount ?: state.price).toString())
    }

    // Chooses the state from the configured international options, else the configured currency, else GBP.
    override fun initCurrencyState() {
        // Branches are tried in order: any international pricing config, then a configured single
        // currency code, then the hard-coded fallback.
        currencyState = when {
            vennConfig.infoConfig.defaultInternationalPricingOptions != null || vennConfig.infoConfig.internationalPricingOptions.isNotEmpty() -> {
                // Taken only when default options exist and no country is selected (null or blank);
                // a blank selection must also match the default options' country code.
                if (vennConfig.infoConfig.defaultInternationalPricingOptions != null &&
                    (localeSharedPreferences.countrySelected == null || vennConfig.infoConfig.defaultInternationalPricingOptions?.countryCode == localeSharedPreferences.countrySelected) &&
                    localeSharedPreferences.countrySelected.isNullOrBlank()
                ) {
                    AlternateCurrencyOption(
                        InternationalPricingOption(
                            countryCode = vennConfig.infoConfig.defaultInternationalPricingOptions!!.countryCode,
                            currencyCode = vennConfig.infoConfig.defaultInternationalPricingOptions!!.currencyCode
                        ),
                        0
                    )
                } else PrimaryCurrencyOption(
                    InternationalPricingOption(
                        countryCode = localeSharedPreferences.countrySelected ?: "UK",
                        currencyCode = vennSharedPreferences.currencyCode ?: vennConfig.infoConfig.internationalPricingOptions.firstOrNull { it.countryCode == localeSharedPreferences.countrySelected }?.currencyCode
                    )
                )
            }
            vennConfig.infoConfig.currencyCode.isNotEmpty() -> {
                AlternateCurrencyOption(
                    InternationalPricingOption(
                        countryCode = localeSharedPreferences.countrySelected ?: "UK",
                        currencyCode = if (vennSharedPreferences.currencyCode.isNullOrBlank()) vennConfig.infoConfig.currencyCode else vennSharedPreferences.currencyCode
                    ),
                    1
                )
            }
            else -> {
                // Reached only when no international options exist and the configured currency
                // code is empty.
                FallbackCurrencyOption(
                    InternationalPricingOption(
                        countryCode = "UK", currencyCode = "GBP"
                    )
                )
            }
        }
    }

    /**
     * A null customer or null tags gives false; otherwise the configured wholesale tag must appear
     * in the customer's tags.
     */
    fun isWholesaleCustomer(): Boolean = vennSharedPreferences.customer?.tags?.contains(vennConfig.infoConfig.wholesaleTag) ?: false
}
