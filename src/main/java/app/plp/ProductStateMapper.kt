/*
 * Turns one catalogue Product into the ProductState that a product card or product screen shows,
 * using the injected configuration, the stored customer, the price and currency helpers and the
 * image preferences. createProductState first picks one variation by pricing rules and whether the
 * customer is a wholesaler. It then builds the price and discount state, filters loyalty badges
 * and assembles tags, options, media and images. buildTagStates matches the product's tags against
 * configured cell tags and is used for both overlay and additional tags. The class keeps no state
 * of its own between calls.
 */
package app.plp

import app.prefs.ScreenOrigin
import app.product2.PriceFormatter
import app.product2.VennConfig
import app.product2.VennSharedPreferences
import com.dorravex.model.api.product.Product
import com.dorravex.model.api.product.ProductVariationConfig
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.shared.ImagePreferenceContext
import com.dorravex.model.shared.product.PriceState
import com.dorravex.model.shared.product.ProductDiscountState
import com.dorravex.model.shared.product.ProductMetaFieldState
import com.dorravex.model.shared.product.ProductOptionState
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationMapper
import com.dorravex.model.shared.product.TagState
import com.dorravex.model.theme.plp.ProductCellTagConfigV2
import com.dorravex.model.theme.product.ProductCardOrientation
import kotlin.jvm.internal.p_2
import pricing.CurrencyHandler
import timber.log.Timber
import java.util.Locale

/**
 * Stateless apart from its injected collaborators, so one instance can map any number of products.
 * The stored customer is read again on each call, so a login or logout changes later results.
 */
class ProductStateMapper(
    private val vennConfig: VennConfig,
    private val localFormat: PriceFormatter,
    private val imagePreferenceContext: ImagePreferenceContext,
    private val productVariationMapper: ProductVariationMapper,
    private val currencyHandler: CurrencyHandler,
    private val vennSharedPreferences: VennSharedPreferences
) {

    /**
     * Defaults map a vertical PLP card with an unknown basket quantity and the first image.
     */
    fun createProductState(
        product: Product,
        inWishList: Boolean,
        basketQuantity: ProductQuantityState = ProductQuantityState.Unknown,
        orientation: ProductCardOrientation = ProductCardOrientation.VERTICAL,
        screenOrigin: ScreenOrigin = ScreenOrigin.PLP,
        useSecondImage: Boolean = false,
        tags: List<String>? = null,
    ): ProductState {
        // A missing customer or missing customer tags count as not a wholesaler.
        val customerIsWholesaler = vennSharedPreferences
            .customer?.tags?.contains(vennConfig.infoConfig.wholesaleTag) ?: false

        // Wholesale variations are used when a wholesale tag is configured and the customer carries it
        val variant: ProductVariationConfig? = when {
            // Retail branch, taken when no wholesale tag is configured or the customer lacks it.
            // The variation chosen here feeds both the shown price and isOnSale.
            vennConfig.infoConfig.wholesaleTag.isNullOrEmpty() || !customerIsWholesaler -> {
                when {
                    // Only the highest and lowest options fall back from in-stock to any
                    // variation; the mid-or-highest option and every wholesale option have no
                    // fallback here, so variant may be null.
                    vennConfig.infoConfig.useMidPriceVariationOrHighest -> product.midOrHighestPricedVariation
                    vennConfig.infoConfig.useMostExpensiveVariation -> product.highestPricedVariationInStock
                        ?: product.highestPricedVariation
                    else -> product.lowestPricedVariationInStock
                        ?: product.lowestPricedVariation
                }
            }
            else -> {
                when {
                    vennConfig.infoConfig.useMidPriceVariationOrHighest -> product.midOrHighestPricedVariationWholesale
                    vennConfig.infoConfig.useMostExpensiveVariation -> product.highestPricedVariationWholesale
                    else -> product.lowestPricedVariationWholesale
                }
            }
        }

        // A badge is kept only for a known customer, when the product shares at least one tag with
        // the badge's productTags and the customer shares at least one with its customerTags. For
        // example, badge product tags [gold] and customer tags [vip] need both "gold" on the
        // product and "vip" on the customer.
        val loyaltyBadges = vennConfig.infoConfig.loyaltyBadges.filter {
            if (vennSharedPreferences.customer != null) {
                val containsProductTag = product.tagsSeparated.any { productTag ->
                    it.productTags.any { badgeTag -> productTag == badgeTag }
                } == true
                val containsCustomerTag = vennSharedPreferences.customer?.tags?.any { customerTag ->
                    it.customerTags.any { badgeTag -> customerTag == badgeTag }
                } == true
                if (containsProductTag && containsCustomerTag) {
                    Timber.d("LOYALTY BADGE $it MATCHED")
                }
                containsProductTag && containsCustomerTag
            } else {
                false
            }
        }

        // When this flag is true, or the product is out of stock, the card gets PriceState.None
        // instead of a price with a discount.
        val isPriceHidden = p_2.b2(product, vennConfig)

        val priceState: PriceState = if (!isPriceHidden && !product.isOutOfStock(vennConfig.infoConfig)) {
            val price = currencyHandler.getVariationDisplayPrice(product, variant)
            val formattedPrice = localFormat.format(currencyCode = null, decimal = price)
            val origPrice = currencyHandler.getVariationOriginalPriceDecimal(product, variant)
            // Discounted only when the original price is strictly higher: original 50 against
            // display 40 gives Discounted with "50" formatted, while equal prices give None.
            val discountState = if (origPrice > price) ProductDiscountState.Discounted(
                originalPrice = localFormat.format(currencyCode = null, decimal = origPrice),
                percentage = p_2.G1(price, origPrice)
            ) else ProductDiscountState.None

            PriceState.OriginalPrice(
                lowestPricedVariationPrice = formattedPrice,
                discountState = discountState
            )
        } else {
            // The display price is still formatted here, so hidden or out-of-stock cards carry a
            // price string; the UI decides whether to show it.
            PriceState.None(
                localFormat.format(currencyCode = null, decimal = currencyHandler.getVariationDisplayPrice(product, variant))
            )
        }

        // VERTICAL reads the grid cell configuration and any other orientation the list cell one.
        // The result is the key for the additionalCellTags lookup further down, and it can be
        // null.
        val styles = if (orientation == ProductCardOrientation.VERTICAL) {
            vennConfig.infoConfig.screenConfigurations[ScreenConfigurations.ProductGridCell]
        } else {
            vennConfig.infoConfig.screenConfigurations[ScreenConfigurations.ProductListCell]
        }

        return ProductState(
            id = product.id,
            isOnSale = variant?.isOnSale() ?: false,
            isOutOfStock = product.isOutOfStock(vennConfig.infoConfig),
            isLowStock = false,
            isNew = vennConfig.infoConfig.newInCornerTag?.let { product.tags.contains(it) } ?: false,
            isRestockable = product.isRestockable ?: true,
            hasSubscriptionOptions = product.variations.any { it.sellingPlans.isNotEmpty() },
            isInWishlist = inWishList,
            brandName = product.vendor.uppercase(Locale.UK),
            productName = product.name.capitalize(Locale.UK),
            currentPrice = priceState,
            paginationCursor = product.shopifyCursor,
            imageUrl = if (useSecondImage) {
                // Index 1 has no fallback: with useSecondImage and only one image, the URL becomes
                // an empty string via orEmpty.
                product.getImagesConfigWith(
                    imagePreferenceContext = imagePreferenceContext,
                    screenOrigin = screenOrigin,
                    vennConfig = vennConfig,
                    false
                ).getOrNull(1)?.url
            } else {
                product.getImagesConfigWith(
                    imagePreferenceContext = imagePreferenceContext,
                    screenOrigin = screenOrigin,
                    vennConfig = vennConfig,
                    false
                ).firstOrNull()?.url
            }.orEmpty(),
            productUrl = product.productUrl,
            imageOverlayTags = mutableListOf<TagState>().apply {
                // Overlay order is sale tag, then out-of-stock tag, then tags matched from the
                // product's own tags, each from the product list theme.
                val cellTags = vennConfig.theme2.productListTheme?.cellTags ?: emptyList()

                // The sale tag depends on the computed price state, so hidden-price or
                // out-of-stock products never get it even when the variation is on sale.
                if (priceState is PriceState.OriginalPrice && priceState.discountState is ProductDiscountState.Discounted) {
                    cellTags.find { it.type.equals("sale", ignoreCase = true) }?.let { cellTag ->
                        add(TagState(type = cellTag.type, label = cellTag.title, theme = cellTag.labelStyle, iconTheme = null))
                    }
                }
                if (product.isOutOfStock(vennConfig.infoConfig)) {
                    cellTags.find { it.type.equals("outofstock", ignoreCase = true) }?.let { cellTag ->
                        add(TagState(type = cellTag.type, label = cellTag.title, theme = cellTag.labelStyle, iconTheme = null))
                    }
                }
                // These matches use the same list theme cell tags, unlike additionalTags below,
                // which read the grid or list cell theme.
                addAll(buildTagStates(product.tagsSeparated, cellTags))
            },
            additionalTags = buildTagStates(
                product.tagsSeparated,
                (if (orientation == ProductCardOrientation.VERTICAL) {
                    // Looked up by the styles value chosen above; a missing entry gives no
                    // additional tags.
                    vennConfig.theme2.productCellGridTheme.get(styles)?.additionalCellTags
                } else {
                    vennConfig.theme2.productCellListTheme.get(styles)?.additionalCellTags
                }) ?: emptyList()
            ),
            loyaltyBadges = loyaltyBadges,
            isPreview = product.isPreview(vennConfig.infoConfig),
            basketQuantity = basketQuantity,
            handle = product.handle,
            options = product.options.map { optionConfig ->
                if (optionConfig.hexCodes.isNotEmpty()) {
                    // Any option with hex codes is treated as a colour swatch, whatever its name.
                    ProductOptionState.Color(
                        name = optionConfig.name,
                        values = optionConfig.values,
                        hexCodes = optionConfig.hexCodes
                    )
                } else {
                    ProductOptionState.Other(
                        name = optionConfig.name,
                        values = optionConfig.values
                    )
                }
            },
            metaFields = product.metaFields?.map { ProductMetaFieldState(it.key, it.value) } ?: emptyList(),
            variations = productVariationMapper.map(
                variationConfig = product.variations
            ),
            product = product,
            note = (basketQuantity as? ProductQuantityState.Known)?.note,
            relatedProductIds = product.relatedProducts,
            cheapestSellingPlan = product.cheapestSellingPlan,
            cheapestPrice = localFormat.format(
                currencyCode = product.cheapestSellingPlan?.price?.currencyCode,
                decimal = product.cheapestSellingPlan?.price?.amount?.toDouble()?.toString()?.toBigDecimal()
            ),
            isSubscriptionOnly = product.tagsSeparated.any { it == "subscription-only" },
            shopTheLookProductIds = product.shopTheLookProductIds,
            metaFieldsTags = product.tagsSeparated,
            relatedCategoryId = product.relatedCategory,
            imagesUrl = product.getImagesConfigWith(
                imagePreferenceContext = imagePreferenceContext,
                screenOrigin = screenOrigin,
                vennConfig = vennConfig,
                false
            ).map { it.url },
            isFirstProductInList = false,
            secondaryLabel = product.secondaryLabel,
            hasBundleProducts = product.hasBundleProducts,
            mediaList = run {
                // Per-screen alt-text preferences apply to PDP, cart, orders and wishlist. Every
                // other origin, or a missing or null per-screen value, falls back to the image
                // preference context's alt text.
                val validTag = vennConfig.infoConfig.imageAltTagPreferences?.let {
                    when (screenOrigin) {
                        ScreenOrigin.PDP -> it.pdp
                        ScreenOrigin.CART -> it.cart
                        ScreenOrigin.ORDERS -> it.orders
                        ScreenOrigin.WISHLIST -> it.wishlist
                        else -> null
                    }
                } ?: imagePreferenceContext.altTextOfPreferredImages

                // Used only when the alt-text branch below is not taken, for example on the PLP,
                // which that branch excludes.
                val collectionHandle = imagePreferenceContext.altTextCollectionHandlePreferredImage

                // Media matching the preferred alt text is moved behind the rest
                if (!validTag.isNullOrEmpty() && screenOrigin in setOf(
                        ScreenOrigin.HOMEPAGE, ScreenOrigin.PDP, ScreenOrigin.CART,
                        ScreenOrigin.ORDERS, ScreenOrigin.WISHLIST
                    )
                ) {
                    // Substring match on alt text, and order within each group is kept: media [A
                    // "x", B, C "x"] with tag "x" become [B, A, C].
                    val imagesWithAltTag = product.media.filter { it.altText?.contains(validTag) == true }
                    val imagesWithoutAltTag = product.media.filter { it.altText?.contains(validTag) != true }

                    imagesWithoutAltTag + imagesWithAltTag
                } else if (!collectionHandle.isNullOrEmpty()) {

                    // Here alt text is split on commas and trimmed, so only an exact entry
                    // matches: "summer, sale" matches handle "sale" but "presale" does not.
                    val imagesWithAltTag = product.media.filter { media ->
                        media.altText?.split(",")?.map{ it.trim() }?.contains(collectionHandle) == true
                    }
                    val imagesWithoutAltTag = product.media.filter { media ->
                        media.altText?.split(",")?.map{ it.trim() }?.contains(collectionHandle) != true
                    }

                    imagesWithoutAltTag + imagesWithAltTag
                } else {
                    product.media
                }
            }?.let { media ->
                if (vennConfig.infoConfig.useLastImageForRelatedProducts && product.relatedProducts.isNotEmpty() && media.size > 1) {
                    // When the store uses the last image for products with related products, the
                    // list is reversed so the last item comes first. Lists of zero or one item are
                    // left as they are.
                    media.reversed()
                } else {
                    media
                }
            },
            imagesList = product.getImagesConfigWith(
                imagePreferenceContext = imagePreferenceContext,
                screenOrigin = screenOrigin,
                vennConfig = vennConfig,
                false
            )?.let { images ->
                if (vennConfig.infoConfig.useLastImageForRelatedProducts && product.relatedProducts.isNotEmpty() && images.size > 1) {
                    // Same reversal as for media, applied to the configured image list so both
                    // stay in the same order.
                    images.reversed()
                } else {
                    images
                }
            },
            wholesalePricing = product.wholesalePricing,
            storeStock = product.storeStock
        )
    }

    /**
     * Walks the product tags in order and, for each, takes the first config whose tag equals it
     * ignoring case. The output follows product tag order, a config with a null tag never matches,
     * and a repeated product tag yields a repeated TagState. For example, tags [New, sale] against
     * a config tag "new" give one state.
     */
    private fun buildTagStates(
        productTags: List<String>,
        cellTagsConfig: List<ProductCellTagConfigV2>
    ): ArrayList<TagState> {
        val tags = ArrayList<TagState>()
        productTags.forEach { productTag ->
            val tagState = cellTagsConfig
                .firstOrNull { it.tag?.equals(productTag, ignoreCase = true) == true }
                ?.let {
                    // Unlike the sale and out-of-stock overlays, these states carry the config's
                    // imageTheme as their icon theme.
                    TagState(type = it.type, label =  it.title, theme = it.labelStyle, iconTheme = it.imageTheme)
                }
            // Product tags with no matching config are skipped, so an empty config list yields an
            // empty result.
            if (tagState != null) tags += tagState
        }
        return tags
    }

}
