/*
 * Holds the display state of one product and works out which variation sets the shown price, which
 * metafield tags can be filtered on, and what text to show for an attribute. Pricing callers use
 * getProductVariationStateForPricing. It chooses a retail or wholesale path and then calls a
 * lowest, highest or middle selector. The wholesale selectors replace each variation's price and
 * compare-at price with the wholesalePricing entry that has the same variation id. The text
 * helpers read metaFields, metaFieldsTags, options and the tags of the optional product, and
 * return null or an empty string when their source is missing.
 */
package com.dorravex.model.shared.product

import com.dorravex.model.api.BundleProductCheckoutItem
import com.dorravex.model.api.product.CheapestSellingPlan
import com.dorravex.model.api.product.Product
import com.dorravex.model.api.product.RelatedProduct
import com.dorravex.model.api.product.ShopifyMedia
import com.dorravex.model.api.product.StoreStock
import com.dorravex.model.api.product.WholesalePricing
import com.dorravex.model.config.LoyaltyBadge
import com.dorravex.model.shared.ImageConfig
import java.util.Locale

/**
 * The var fields isInWishlist, product, fromBasketUpsell and quantity can be changed after
 * construction. They are constructor properties of a data class, so they still count in equals,
 * hashCode and copy, and changing one changes equality.
 */
data class ProductState(
    val id: String,
    val isOnSale: Boolean,
    val isOutOfStock: Boolean,
    val isLowStock: Boolean,
    val isNew: Boolean,
    val isRestockable: Boolean,
    val hasSubscriptionOptions: Boolean,
    var isInWishlist: Boolean,
    val brandName: String,
    val productName: String,
    val currentPrice: PriceState,
    val paginationCursor: String,
    val imageUrl: String,
    val productUrl: String,
    val imageOverlayTags: List<TagState>,
    val additionalTags: List<TagState>,
    val basketQuantity: ProductQuantityState,
    val handle: String,
    val options: List<ProductOptionState>,
    val variations: List<ProductVariationState>,
    val metaFields: List<ProductMetaFieldState>,
    val relatedProductIds: List<RelatedProduct>,
    val loyaltyBadges: List<LoyaltyBadge>,
    val isPreview: Boolean,
    val hasBundleProducts: Boolean? = true,
    val productBundle: List<BundleProductCheckoutItem>? = null,
    var product: Product? = null,
    val note: String? = null,
    var fromBasketUpsell: Boolean = false,
    val cheapestSellingPlan: CheapestSellingPlan? = null,
    val cheapestPrice: String? = null,
    val isSubscriptionOnly: Boolean,
    val shopTheLookProductIds: List<String>? = null,
    var quantity: Int = 1,
    val metaFieldsTags: List<String>,
    val relatedCategoryId: String? = null,
    val imagesUrl: List<String>,
    val isFirstProductInList: Boolean,
    val secondaryLabel: String? = null,
    val mediaList: List<ShopifyMedia>? = null,
    val imagesList: List<ImageConfig>? = null,
    val wholesalePricing: List<WholesalePricing> = emptyList(),
    val storeStock: Map<String, List<StoreStock>>? = null
) {
    fun getFilterMetaFieldList(
        themeMetafieldKeyList: List<String>,
        themeMetafieldSuffixList: List<String>?
    ): List<MetaFieldTags> {
        // Tags are stored as "key:value"; entries without a separator are skipped
        val listOfMetaTags = metaFieldsTags.mapNotNull { str ->
            var metaFieldTags: MetaFieldTags? = null
            // Only the first colon splits, so "size:10:20" gives key "size" and value "10:20".
            val indexOf = str.indexOf(":")
            if (indexOf != -1) {
                val substring = str.substring(0, indexOf)
                val substring2 = str.substring(indexOf + 1)
                metaFieldTags = MetaFieldTags(substring, substring2)
            }
            metaFieldTags
        }
        val finalMetaFieldList = ArrayList<MetaFieldTags>()
        // Output follows the order of themeMetafieldKeyList, not the order of the tags. A key
        // given twice in that list is emitted twice.
        for (themeMetafieldKey in themeMetafieldKeyList) {
            val metaFieldTagsList = mutableListOf<MetaFieldTags>()
            for (item in listOfMetaTags) {
                if (item.key == themeMetafieldKey) {
                    metaFieldTagsList.add(item)
                }
            }
            // The suffix is matched by position to the key's first index in the key list. A null
            // or shorter suffix list adds nothing. For key "weight", tag "weight:5" and suffix
            // "kg", the result is ("weight", "5kg").
            val suffix = themeMetafieldSuffixList?.getOrNull(
                themeMetafieldKeyList.indexOf(themeMetafieldKey)
            ) ?: ""
            val newMetaFieldTagsList = when {
                // A key with no matching tag still appears once, with a null value, so every
                // requested key is represented.
                metaFieldTagsList.isEmpty() -> listOf(MetaFieldTags(themeMetafieldKey, null))
                else -> metaFieldTagsList.map { metaTag ->
                    MetaFieldTags(metaTag.key, metaTag.value + suffix)
                }
            }
            finalMetaFieldList.addAll(newMetaFieldTagsList)
        }
        return finalMetaFieldList
    }

    // Returns the first of equal maxima, and null when there are no variations.
    fun getHighestPricedVariation(): ProductVariationState? =
        variations.maxByOrNull { it.price }

    // sortedBy is stable, so among in-stock variations sharing the top price, the last in list
    // order wins. In stock here means maxQuantity above zero.
    fun getHighestPricedVariationInStock(): ProductVariationState? =
        variations.sortedBy { it.price }.lastOrNull { it.maxQuantity > 0 }

    fun getHighestPricedVariationWholesale(): ProductVariationState? {
        // Variations with no wholesale entry map to null, and sortedBy puts null keys first, so
        // wholesale-priced variations gather at the end. A missing wholesale amount falls back to
        // the variation's own price.
        val sortedVariations =
            variations.map { variation ->
                val wholesalePricingForVariation = wholesalePricing.find { it.variationId == variation.id }
                wholesalePricingForVariation?.let {
                    variation.copy(
                        price = it.price?.amount ?: variation.price,
                        originalPrice = it.compareAtPrice?.amount ?: variation.originalPrice
                    )
                }
            }.sortedBy { it?.price }

        // Tries the dearest in-stock wholesale-priced variation first, then the dearest
        // wholesale-priced one, then the retail highest when no variation had a wholesale entry.
        return sortedVariations.lastOrNull { it != null && it.maxQuantity > 0 }
            ?: sortedVariations.lastOrNull()
            ?: getHighestPricedVariation()
    }

    fun getLowestPricedVariation(): ProductVariationState? =
        variations.minByOrNull { it.price }

    fun getLowestPricedVariationInStock(): ProductVariationState? =
        variations.sortedBy { it.price }.firstOrNull { it.maxQuantity > 0 }

    fun getLowestPricedVariationWholesale(): ProductVariationState? {
        val sortedVariations =
            variations.map { variation ->
                val wholesalePricingForVariation = wholesalePricing.find { it.variationId == variation.id }
                wholesalePricingForVariation?.let {
                    variation.copy(
                        price = it.price?.amount ?: variation.price,
                        originalPrice = it.compareAtPrice?.amount ?: variation.originalPrice
                    )
                }
            }.sortedBy { it?.price }

        // firstOrNull() can return a null from an unmatched variation at the front, and then the
        // retail lowest is used instead.
        return sortedVariations.firstOrNull { it != null && it.maxQuantity > 0 }
            ?: sortedVariations.firstOrNull()
            ?: getLowestPricedVariation()
                    ?: getLowestPricedVariationInStock()
    }

    fun getMidOrHighestPricedVariation(): ProductVariationState? {
        val sortedVariations = variations.sortedBy { it.price }
        // With an odd count the exact middle is chosen regardless of stock, so prices 5, 10 and 20
        // give 10. With an even count, including zero, it takes the dearest in-stock variation,
        // else the dearest overall.
        return if (sortedVariations.size % 2 == 0) {
            sortedVariations.lastOrNull { it.maxQuantity > 0 }
                ?: sortedVariations.lastOrNull()
        } else {
            sortedVariations.getOrNull(sortedVariations.size / 2)
        }
    }

    fun getMidOrHighestPricedVariationWholesale(): ProductVariationState? {
        val sortedVariations =
            variations.map { variation ->
                val wholesalePricingForVariation = wholesalePricing.find { it.variationId == variation.id }
                wholesalePricingForVariation?.let {
                    variation.copy(
                        price = it.price?.amount ?: variation.price,
                        originalPrice = it.compareAtPrice?.amount ?: variation.originalPrice
                    )
                }
            }.sortedBy { it?.price }

        // An even count takes the last entry without checking stock. Since nulls sort first, that
        // is the dearest wholesale-priced variation whenever one exists.
        return if (sortedVariations.size % 2 == 0) {
            sortedVariations.lastOrNull()
        } else {
            // An odd size is never zero, so indexing cannot fail. If the middle variation had no
            // wholesale entry, the retail middle pick is used instead.
            sortedVariations[sortedVariations.size / 2]
                ?: getMidOrHighestPricedVariation()
        }
    }

    fun getProductVariationStateForPricing(
        selectedVariation: ProductVariationState? = null,
        isWholesale: Boolean,
        wholesaleTag: String?,
        useMidPriceVariationOrHighest: Boolean,
        useMostExpensiveVariation: Boolean
    ): ProductVariationState? {
        // The retail path runs only when the wholesale tag is null or empty and isWholesale is
        // false. Either signal alone switches to wholesale pricing.
        return if ((wholesaleTag.isNullOrEmpty() && !isWholesale)
        ) {
            // An explicit selection wins over the mode flags. useMidPriceVariationOrHighest is
            // checked before useMostExpensiveVariation.
            if (selectedVariation != null) {
                selectedVariation
            } else {
                if (useMidPriceVariationOrHighest) {
                    getMidOrHighestPricedVariation()
                } else {
                    if (useMostExpensiveVariation) {
                        // The fallback to all variations applies when none has a positive
                        // maxQuantity.
                        getHighestPricedVariationInStock() ?: getHighestPricedVariation()
                    } else {
                        getLowestPricedVariationInStock() ?: getLowestPricedVariation()
                    }
                }
            }
        } else {
            if (selectedVariation != null) {
                val wholesalePricingForVariation =
                    wholesalePricing.find { it.variationId == selectedVariation.id }
                // If the selected variation has no wholesale entry, this returns null rather than
                // the selection itself.
                wholesalePricingForVariation?.let {
                    selectedVariation.copy(
                        price = it.price?.amount ?: selectedVariation.price,
                        originalPrice = it.compareAtPrice?.amount
                            ?: selectedVariation.originalPrice
                    )
                }
            } else {
                if (useMidPriceVariationOrHighest) {
                    getMidOrHighestPricedVariationWholesale()
                } else {
                    if (useMostExpensiveVariation) {
                        getHighestPricedVariationWholesale()
                    } else {
                        getLowestPricedVariationWholesale()
                    }
                }
            }
        }
    }

    // The line separator U+2028 is turned into a newline for display.
    fun getTextByMetaFieldKey(key: String, prefix: String): String? =
        metaFields.find { it.key == key }?.value?.replace("\u2028", "\n")

    // brandTag and supplierTag find their tag case-insensitively, but only the listed prefixes in
    // three casings are stripped. Both return "" when the product or tag is missing. vendor and
    // description give null without a product, and an unknown attribute gives null.
    fun getTextByProductAttribute(
        productAttribute: String,
        locale: Locale,
        sizeTypeTagPrefixes: List<String>
    ): String? =
        when (productAttribute) {
            "vendor" -> this.product?.vendor
            "description" -> this.product?.description
            "name" -> productName
            "brandTag" -> this.product?.tagsSeparated
                ?.find { tag -> tag.lowercase(locale).startsWith("brand_") }
                ?.removePrefix("Brand_")?.removePrefix("brand_")
                ?.removePrefix("BRAND_") ?: ""
            "supplierTag" -> this.product?.tagsSeparated
                ?.find { tag -> tag.lowercase(locale).startsWith("supplier_") }
                ?.removePrefix("Supplier_")?.removePrefix("supplier_")
                ?.removePrefix("SUPPLIER_") ?: ""
            "variationColor" -> {
                // The option name is compared in lowercase, so "Color" matches. Only the first
                // value of that option is returned.
                val variationColor =
                    this.options.firstOrNull { it.optionName.lowercase() == "color" }?.optionValues
                variationColor?.firstOrNull()
            }
            "sizeType" -> {
                // Takes the first product tag that starts with any configured prefix, and "" when
                // there is none or no product.
                val sizeType: String =
                    this.product?.tagsSeparated?.find { tag ->
                        sizeTypeTagPrefixes.any { tag.startsWith(it) } && sizeTypeTagPrefixes.isNotEmpty()
                    } ?: ""
                val prefixes: List<String>? = sizeTypeTagPrefixes.ifEmpty { null }
                if (prefixes != null) {
                    var mergedText: String = sizeType
                    // Prefixes are removed in list order, each from the previous result. With
                    // ["size_", "type_"], "size_type_xl" becomes "xl". With the order reversed,
                    // only "size_" comes off, giving "type_xl".
                    for (prefix in prefixes) {
                        mergedText = mergedText.removePrefix(prefix)
                    }
                    mergedText
                } else {
                    sizeType
                }
            }
            else -> null
        }

    // When the variation has a selling plan with the given id, that plan's name goes on a second
    // line after the basket variation name. The variation name is empty unless basketQuantity is
    // Known.
    fun getTheVariationName(variationId: String?, sellingPlanId: String?): String {
        return if (variations.find { it.id == variationId }?.sellingPlans?.find { it.id == sellingPlanId } != null) {
            (basketQuantity as? ProductQuantityState.Known)?.variationName.orEmpty() + "\n" + variations.find { it.id == variationId }?.sellingPlans?.find { it.id == sellingPlanId }?.name
        } else {
            (basketQuantity as? ProductQuantityState.Known)?.variationName.orEmpty()
        }
    }

    fun getValueByMetaFieldKey(key: String): String? =
        metaFields.find { it.key == key }?.value

    // A null variationId matches only a variation whose id is null.
    fun getVariationState(variationId: String?): ProductVariationState? =
        variations.firstOrNull { it.id == variationId }

    // Needs an exact, case-sensitive tag match. A null previewTag or a missing product gives
    // false. This function is separate from the isPreview property.
    fun isPreview(previewTag: String?): Boolean =
        previewTag != null && product?.tagsSeparated?.any { it == previewTag } ?: false
}
