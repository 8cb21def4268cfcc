/*
 * Builds a BasketViewState from basket product pairs, upsell products and a bookmark map. Pairs
 * with positive quantity become product states with a Known quantity and a price from the matching
 * variation. That price is swapped for wholesale pricing when the customer has the configured
 * wholesale tag. Upsell products not already in the basket become cards, and the total is summed
 * over every pair. The messages and the checkbox flag come from the info config and the basket
 * theme, and the result has isLoading false, payment state IDLE and validity DEFAULT.
 */
package app.basket4

import app.di.InfoConfigRepository2
import app.plp.ProductStateMapper
import app.prefs.ScreenOrigin
import app.ui.compose3.ComposeRuntime
import com.dorravex.model.api.BasketItem
import com.dorravex.model.api.product.Product
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.shared.product.PriceState
import com.dorravex.model.shared.product.ProductDiscountState
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.basket.BasketTheme
import com.dorravex.ui.basket.BasketViewModel
import java.math.BigDecimal
import kotlin.jvm.internal.p_2

internal fun BasketViewModel.loadBasketState(
    basketProducts: List<Pair<Product, BasketItem>>,
    isGooglePayEnabled: Boolean,
    upsellProducts: List<Product>,
    bookmarkList: HashMap<String, *>
): BasketViewState {
    val giftProductId = (vennConfig as InfoConfigRepository2).getInfoConfig().giftProduct?.productId
    val basketItems = basketProducts.mapNotNull { (product, basketItem) ->
        val quantity = basketItem.quantity
        // Lines with zero or negative quantity return null and are left out of items, though the
        // total below still covers them.
        if (quantity > 0) {
            ComposeRuntime.readState(basketStateMapper.bookmarksRepository.state)
            val variationId = basketItem.variationId
            // A product counts as bookmarked only if the map holds a non-null value for its id.
            val bookmarked = bookmarkList[product.id] != null
            // The gift product always gets an empty variation name; other products get the
            // matching variation's name, or an empty name when none matches.
            val productState = basketStateMapper.productMapper.createProductState(
                product = product,
                inWishList = bookmarked,
                basketQuantity = ProductQuantityState.Known(
                    quantity = quantity,
                    variationId = variationId,
                    variationName = if (product.id != giftProductId)
                        product.variations.find { it.variationId == basketItem.variationId }?.variationName
                            ?: ""
                    else "",
                    note = basketItem.note,
                    sellingPlanId = basketItem.sellingPlanId
                ),
                screenOrigin = ScreenOrigin.CART
            )
            // If no variation of the product matches the line's variationId, the line keeps the
            // product's own price state. The find above falls back to an empty name instead.
            val fullVariation = product.variations.find { it.variationId == basketItem.variationId }
                ?: return@mapNotNull productState.copy(productBundle = basketItem.bundleProduct)
            val infoConfigRepo = basketStateMapper.vennConfig as InfoConfigRepository2
            // Customers tagged as wholesale see the wholesale price of the variation, if there is one.
            val adjustedVariation = if (infoConfigRepo.getInfoConfig().wholesaleTag != null &&
                basketStateMapper.vennSharedPreferences.getCustomer()?.tags
                    ?.contains(infoConfigRepo.getInfoConfig().wholesaleTag) == true
            ) {
                // Each price falls back separately: with variation price 20, original 25 and a
                // wholesale price of 18 without a compare-at price, the copy has price 18 and
                // original 25.
                product.wholesalePricing.find { it.variationId == fullVariation.variationId }
                    ?.let { pricing ->
                        fullVariation.copy(
                            price = pricing.price?.amount ?: fullVariation.price,
                            originalPrice = pricing.compareAtPrice?.amount ?: fullVariation.originalPrice
                        )
                    } ?: fullVariation
            } else fullVariation
            val price = basketStateMapper.currencyHandler.getVariationDisplayPrice(product, adjustedVariation)
            productState.copy(
                productBundle = basketItem.bundleProduct,
                currentPrice = PriceState.OriginalPrice(
                    lowestPricedVariationPrice = basketStateMapper.localFormat.format(null, price),
                    discountState = if (adjustedVariation.price < (adjustedVariation.originalPrice ?: 0.0)) {
                        // Discounted is chosen only when the price is below originalPrice, and a
                        // null originalPrice compares as 0.0, so price 18 against original 25 is
                        // discounted while price 20 with no original price is not.
                        ProductDiscountState.Discounted(
                            originalPrice = basketStateMapper.localFormat.format(null, basketStateMapper.currencyHandler.getVariationOriginalPriceDecimal(product, adjustedVariation)),
                            percentage = p_2.G1(
                                basketStateMapper.currencyHandler.getVariationDisplayPrice(product, adjustedVariation),
                                basketStateMapper.currencyHandler.getVariationOriginalPriceDecimal(product, adjustedVariation)
                            )
                        )
                    } else ProductDiscountState.None
                )
            )
        } else null
    }
    // An upsell product is dropped if any basket pair shares its id, including pairs with zero
    // quantity, so an upsell with id A stays hidden while the basket holds any line for A.
    val cards = upsellProducts.filter { product -> basketProducts.none { basketProduct -> basketProduct.second.productId == product.id } }
        .map {
            basketStateMapper.productMapper.createProductState(
                product = it,
                inWishList = basketStateMapper.bookmarksRepository.containsProduct(it.id),
                basketQuantity = ProductQuantityState.Unknown
            )
        }
    // Each pair adds its variation's display price times its quantity, priced from the unadjusted
    // variation rather than the wholesale copy used for items; for example, 2 × 10.00 plus 1 ×
    // 5.50 gives 25.50.
    val basketTotal = basketProducts.fold(BigDecimal.valueOf(0)) { acc, (product, basketItem) ->
        val variation = product.variations.find { it.variationId == basketItem.variationId }
        acc + basketStateMapper.currencyHandler.getVariationDisplayPrice(product, variation)
            .multiply(BigDecimal(basketItem.quantity))
    }
    // Yields at most one message: the configured basketMessage, or an empty list when it is null.
    val basketMessages = (basketStateMapper.vennConfig as InfoConfigRepository2).getInfoConfig().basketMessage
        ?.let { basketMessage -> listOf(basketMessage) }
        ?: listOf()
    // True when the theme, its footer or the footer's checkboxTheme is null.
    val checkBoxUnavailable = (VennStyles
        .getTheme(
            screen = (basketStateMapper.vennConfig as InfoConfigRepository2).getTheme2().basketTheme,
            infoConfig = (basketStateMapper.vennConfig as InfoConfigRepository2).getInfoConfig(),
            configuration = ScreenConfigurations.BasketListCell
        ).theme as BasketTheme?
            )?.footer?.checkboxTheme == null
    return BasketViewState(
        isLoading = false,
        basketTotal = basketTotal,
        items = basketItems,
        upsellItems = cards,
        isGooglePayAvailable = isGooglePayEnabled,
        paymentState = BasketProcessingState.IDLE,
        validity = BasketValidity.DEFAULT,
        messages = basketMessages,
        checkBoxUnavailable = checkBoxUnavailable
    )
}
