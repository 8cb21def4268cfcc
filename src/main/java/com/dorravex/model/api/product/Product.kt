/*
 * Holds one product decoded from JSON and derives from it the variation to show, stock state and
 * tag checks. Price-based getters sort the variations by price and then pick by position and stock
 * quantity. The wholesale getters first swap each variation's price for the wholesale entry with
 * the same variationId, and fall back to the retail getters when that yields nothing. Tag checks
 * all split the tags string into a list first.
 */
package com.dorravex.model.api.product

import com.dorravex.model.config.InfoConfig
import com.dorravex.model.shared.ImageConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization treats each one as optional and fills in
 * the default when the JSON omits it.
 */
@Serializable
data class Product(
	val id: String = "",
	val name: String = "",
	val vendor: String = "",
	val media: List<ShopifyMedia> = emptyList(),
	val description: String = "",
	val htmlDescription: String = "",
	val markdownDescription: String = "",
	val images: List<ImageConfig> = emptyList(),
	val options: List<OptionConfig> = emptyList(),
	val variations: List<ProductVariationConfig> = emptyList(),
	val productUrl: String = "",
	@SerialName("metafields") val metaFields: List<MetaFieldConfig>? = null,
	val shopifyCursor: String = "",
	val tags: String = "",
	@SerialName("monograms") val monogramRules: MonogramRules? = null,
	val relatedProducts: List<RelatedProduct> = emptyList(),
	val internationalPricing: List<InternationalPricing> = emptyList(),
	val relatedCategory: String? = null,
	val wholesalePricing: List<WholesalePricing> = emptyList(),
	val cheapestSellingPlan: CheapestSellingPlan? = null,
	val shopTheLookProductIds: List<String>? = null,
	val secondaryLabel: String? = null,
	val hasBundleProducts: Boolean? = null,
	val isRestockable: Boolean? = null,
	val storeStock: Map<String, List<StoreStock>>? = null,
) {

	// MARK: computed getters
	// Customized name for single variations
	fun getDisplayNameWithVariant(variationConfig: ProductVariationConfig) : String {
		// With several variations the variation name is prefixed, e.g. "Blue - Shirt"; with one
		// variation (or none) the plain name is returned.
		return if (this.variations.size > 1) {
			"${variationConfig.variationName} - $name"
		} else {
			name
		}
	}

	/**
	 * Takes the first stocked variation in list order, not the cheapest one.
	 */
	val firstVariationInStock : ProductVariationConfig?
		get() = this.variations.firstOrNull { it.quantity > 0 }

	// Highest Priced Variation

	val highestPricedVariation : ProductVariationConfig?
		get() = this.variations.maxByOrNull { it.price }

	/**
	 * Sorts ascending by price and takes the last stocked entry, which is the priciest variation
	 * with quantity above zero.
	 */
	val highestPricedVariationInStock : ProductVariationConfig?
		get() = this.variations.sortedBy { it.price }.lastOrNull { it.quantity > 0 }

	/**
	 * Variations without a matching wholesale entry become null, and the nullable sort puts those
	 * nulls first.
	 */
	val highestPricedVariationWholesale : ProductVariationConfig?
		get() {
			// Variations repriced with their wholesale pricing, null where none exists
			val wholesaleVariations = this.variations
				.map { variation ->
					val wholesalePricing = this.wholesalePricing.find {it.variationId == variation.variationId} ?: return@map null
					return@map variation.copy(
						price = wholesalePricing.price?.amount ?: variation.price,
						originalPrice = wholesalePricing.compareAtPrice?.amount ?: variation.originalPrice
					)
				}
				.sortedBy { it?.let { it.price }}
			// Falls back to the last element when nothing is stocked, and then to the retail
			// maximum if that element is null, e.g. when no wholesale entries exist at all.
			return wholesaleVariations.lastOrNull { it != null && it.quantity > 0 }
				?: wholesaleVariations.lastOrNull() ?: highestPricedVariation
		}

	// Lowest Priced Variation

	val lowestPricedVariation : ProductVariationConfig?
		get() = this.variations.minByOrNull { it.price }

	val lowestPricedVariationInStock : ProductVariationConfig?
		get() = this.variations.sortedBy { it.price }.firstOrNull { it.quantity > 0 }

	val lowestPricedVariationWholesale : ProductVariationConfig?
		get() {
			// Variations repriced with their wholesale pricing, null where none exists
			val wholesaleVariations = this.variations
				.map { variation ->
					val wholesalePricing = this.wholesalePricing.find {it.variationId == variation.variationId} ?: return@map null
					return@map variation.copy(
						price = wholesalePricing.price?.amount ?: variation.price,
						originalPrice = wholesalePricing.compareAtPrice?.amount ?: variation.originalPrice
					)
				}
				.sortedBy { it?.let { it.price }}
			// The predicate skips nulls, but the bare firstOrNull() returns a leading null
			// whenever some variation lacks wholesale pricing, which sends the result to
			// lowestPricedVariation.
			return wholesaleVariations.firstOrNull() { it != null && it.quantity > 0 }
				?: wholesaleVariations.firstOrNull() ?: lowestPricedVariation ?: lowestPricedVariationInStock
		}

	// Mid Priced Variation

	val midOrHighestPricedVariation : ProductVariationConfig?
		get() {
			val variationsSorted = this.variations.sortedBy { it.price }
			// Even counts use the priciest stocked variation, or the last one if none is stocked;
			// odd counts take the true middle and ignore stock, e.g. prices 10, 20, 30 give 20.
			return if (variationsSorted.size % 2 == 0) {
				variationsSorted.lastOrNull { it.quantity > 0 } ?: variationsSorted.lastOrNull()
			} else {
				variationsSorted.getOrNull(variationsSorted.size / 2)
			}
		}

	val midOrHighestPricedVariationWholesale : ProductVariationConfig?
		get() {
			// Variations repriced with their wholesale pricing, null where none exists
			val wholesaleVariations = this.variations
				.map { variation ->
					val wholesalePricing = this.wholesalePricing.find {it.variationId == variation.variationId} ?: return@map null
					return@map variation.copy(
						price = wholesalePricing.price?.amount ?: variation.price,
						originalPrice = wholesalePricing.compareAtPrice?.amount ?: variation.originalPrice
					)
				}
				.sortedBy { it?.let { it.price }}

			// Check the divisibility by 2
			return if (wholesaleVariations.size % 2 == 0) {
				// Even counts take the last repriced entry without checking stock.
				wholesaleVariations.lastOrNull()
			} else {
				// A null middle element, meaning that variation has no wholesale entry, falls back
				// to the retail middle.
				wholesaleVariations[wholesaleVariations.size / 2] ?: midOrHighestPricedVariation
			}
		}

	// Tag Utilities

	fun getTagIsExist(condition: String): Boolean = this.tagsSeparated.any { it == condition }

	// MARK: Stock Logic

	/**
	 * Any variations are out
	 */
	val variationOutInStock : Boolean
		get() = variations.any { it.quantity == 0 }

	/**
	 * A product counts as out of stock only when no variation has stock and it is not a preview.
	 */
	fun isOutOfStock(vennConfig: InfoConfig) : Boolean =
		this.firstVariationInStock == null && !this.isPreview(vennConfig)

	fun isPreview(vennConfig: InfoConfig) : Boolean {
		// Without a configured preview tag, no product is a preview.
		val productPreviewTag = vennConfig.productPreviewTag ?: return false
		return this.tagsSeparated.any { it == productPreviewTag }
	}

	// MARK: Derived Properties

	val defaultVariation : ProductVariationConfig? get() = this.variations.getOrNull(0)

	/**
	 * Strips every "/products/" occurrence, e.g. "/products/blue-shirt" gives "blue-shirt".
	 */
	val handle : String get() = this.productUrl.replace("/products/", "")

	/**
	 * Splits only on a comma followed by a space, so "a,b" stays a single tag.
	 */
	val tagsSeparated : List<String> get() = tags.split(", ")

	/**
	 * Requires an exact tag match on either of the two story tags.
	 */
	val isVennStory : Boolean
		get() = this.tagsSeparated.contains("venn-story") || this.tagsSeparated.contains("venn-product-story")

}
