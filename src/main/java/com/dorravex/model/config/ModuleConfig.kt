/*
 * Describes one layout module read from JSON: its type, sizing, visibility and product conditions,
 * page types and an attributes object kept as raw JSON. The raw attributes are decoded into a
 * typed layout model, picked by module type, when the object is built. They are decoded again into
 * an AttributesConfig on every read of attributes. Each instance gets a random uuid that is not
 * serialized. Equality and hashing rest on that uuid alone, so copy() keeps identity but decoding
 * the same JSON twice does not.
 */
package com.dorravex.model.config

import com.dorravex.model.shared.defaultJson
import com.dorravex.model.vlayout.VBlogPostCarousel
import com.dorravex.model.vlayout.VBookmarksRow
import com.dorravex.model.vlayout.VCategoriesCarousel
import com.dorravex.model.vlayout.VCategoryGrid
import com.dorravex.model.vlayout.VCategoryRow
import com.dorravex.model.vlayout.VCountdown
import com.dorravex.model.vlayout.VCustomImageGrid
import com.dorravex.model.vlayout.VDeliveryDateInfo
import com.dorravex.model.vlayout.VDoubleLabel
import com.dorravex.model.vlayout.VDropdownVariationSelector
import com.dorravex.model.vlayout.VExpandingLinkList
import com.dorravex.model.vlayout.VExpandingTextView
import com.dorravex.model.vlayout.VFixedWidthButton
import com.dorravex.model.vlayout.VGallery
import com.dorravex.model.vlayout.VHorizontalStackButton
import com.dorravex.model.vlayout.VImageCarousel
import com.dorravex.model.vlayout.VImageWithPadding
import com.dorravex.model.vlayout.VLayoutItemAttributes
import com.dorravex.model.vlayout.VLoyaltyBarcodeCard
import com.dorravex.model.vlayout.VLoyaltyCalculation
import com.dorravex.model.vlayout.VLoyaltyNextTierRequirements
import com.dorravex.model.vlayout.VLoyaltyPointsCalculator
import com.dorravex.model.vlayout.VLoyaltyPointsSummary
import com.dorravex.model.vlayout.VLoyaltyRewardsCarousel
import com.dorravex.model.vlayout.VLoyaltyTierImageLinks
import com.dorravex.model.vlayout.VLoyaltyTierTitle
import com.dorravex.model.vlayout.VOptionsSelector
import com.dorravex.model.vlayout.VProductGrid
import com.dorravex.model.vlayout.VProductInfoBar
import com.dorravex.model.vlayout.VProductNote
import com.dorravex.model.vlayout.VProductPhotoGrid
import com.dorravex.model.vlayout.VProductPriceBar
import com.dorravex.model.vlayout.VProductQuantityPicker
import com.dorravex.model.vlayout.VProductRecommendations
import com.dorravex.model.vlayout.VProductTagCarousel
import com.dorravex.model.vlayout.VProductTags
import com.dorravex.model.vlayout.VRelatedProductsCarousel
import com.dorravex.model.vlayout.VRelatedProductsGrid
import com.dorravex.model.vlayout.VRelatedProductsSelector
import com.dorravex.model.vlayout.VReviewCards
import com.dorravex.model.vlayout.VSearchBar
import com.dorravex.model.vlayout.VSingleVariationSelector
import com.dorravex.model.vlayout.VSlidingButtonBar
import com.dorravex.model.vlayout.VSpacer
import com.dorravex.model.vlayout.VStackImage
import com.dorravex.model.vlayout.VSubModule
import com.dorravex.model.vlayout.VSubscriptionSelector
import com.dorravex.model.vlayout.VTextBox
import com.dorravex.model.vlayout.VVideoPlayer
import com.dorravex.model.vlayout.VVirtualWalletCard
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import java.util.UUID

/**
 * Every serialized key is optional. A missing moduleType becomes ModuleType.Unknown, which leaves
 * newAttributes null, and a missing attributes object becomes an empty JsonObject.
 * androidAttributesConfig and uuid are Transient, so they are never read from or written to JSON.
 * Because of that, every decode gets a fresh default AndroidAttributesConfig and a new random
 * uuid, while copy() passes the current uuid along unless one is given.
 */
@Serializable
data class ModuleConfig(
    @SerialName("moduleType") val moduleType: ModuleType = ModuleType.Unknown,
    @SerialName("height") val height: Int? = null,
    @SerialName("heightMultiplier") val heightMultiplier: Double? = null,
    @SerialName("visibilityCondition") val visibilityCondition: VisibilityCondition? = null,
    @SerialName("productConditions") val productConditions: List<ProductConditionConfig> = emptyList(),
    @SerialName("requiresProductsInCategoryId") val requiresProductsInCategoryId: String? = null,
    @SerialName("attributes") val rawAttributes: JsonObject = JsonObject(emptyMap()),
    @SerialName("pageType") val pageType: List<String>? = null,
    @Transient val androidAttributesConfig: AndroidAttributesConfig = AndroidAttributesConfig(),
    @Transient val uuid: String = UUID.randomUUID().toString()
) {
    // Typed attributes decoded from the raw attributes for module types that have a layout model
    val newAttributes: VLayoutItemAttributes? = when (moduleType) {
        // Every branch decodes the same rawAttributes with the serializer of the layout class that
        // matches the type. A VSpacer module, for example, yields a VSpacer instance. This runs in
        // the property initializer, after the constructor values are set, so attributes that
        // defaultJson cannot decode into that class throw from the constructor and fail the whole
        // ModuleConfig decode. copy() runs this decode again.
        ModuleType.VSubscriptionSelector -> defaultJson.decodeFromJsonElement(VSubscriptionSelector.serializer(), rawAttributes)
        ModuleType.VLoyaltyTierImageLinks -> defaultJson.decodeFromJsonElement(VLoyaltyTierImageLinks.serializer(), rawAttributes)
        ModuleType.VLoyaltyPointsSummary -> defaultJson.decodeFromJsonElement(VLoyaltyPointsSummary.serializer(), rawAttributes)
        ModuleType.VLoyaltyTierTitle -> defaultJson.decodeFromJsonElement(VLoyaltyTierTitle.serializer(), rawAttributes)
        ModuleType.VLoyaltyRewardsCarousel -> defaultJson.decodeFromJsonElement(VLoyaltyRewardsCarousel.serializer(), rawAttributes)
        ModuleType.VVirtualWalletCard -> defaultJson.decodeFromJsonElement(VVirtualWalletCard.serializer(), rawAttributes)
        ModuleType.VReviewCards -> defaultJson.decodeFromJsonElement(VReviewCards.serializer(), rawAttributes)
        ModuleType.VExpandingTextView -> defaultJson.decodeFromJsonElement(VExpandingTextView.serializer(), rawAttributes)
        ModuleType.VImageWithPadding -> defaultJson.decodeFromJsonElement(VImageWithPadding.serializer(), rawAttributes)
        ModuleType.VSpacer -> defaultJson.decodeFromJsonElement(VSpacer.serializer(), rawAttributes)
        ModuleType.VTextBox -> defaultJson.decodeFromJsonElement(VTextBox.serializer(), rawAttributes)
        ModuleType.VGallery -> defaultJson.decodeFromJsonElement(VGallery.serializer(), rawAttributes)
        ModuleType.VProductGrid -> defaultJson.decodeFromJsonElement(VProductGrid.serializer(), rawAttributes)
        ModuleType.VLoyaltyBarcodeCard -> defaultJson.decodeFromJsonElement(VLoyaltyBarcodeCard.serializer(), rawAttributes)
        ModuleType.VLoyaltyNextTierRequirements -> defaultJson.decodeFromJsonElement(VLoyaltyNextTierRequirements.serializer(), rawAttributes)
        ModuleType.VSingleVariationSelector -> defaultJson.decodeFromJsonElement(VSingleVariationSelector.serializer(), rawAttributes)
        ModuleType.VDeliveryDateInfo -> defaultJson.decodeFromJsonElement(VDeliveryDateInfo.serializer(), rawAttributes)
        ModuleType.VLoyaltyPointsCalculator -> defaultJson.decodeFromJsonElement(VLoyaltyPointsCalculator.serializer(), rawAttributes)
        ModuleType.VSearchBar -> defaultJson.decodeFromJsonElement(VSearchBar.serializer(), rawAttributes)
        ModuleType.VHorizontalStackButton -> defaultJson.decodeFromJsonElement(VHorizontalStackButton.serializer(), rawAttributes)
        ModuleType.VProductTags -> defaultJson.decodeFromJsonElement(VProductTags.serializer(), rawAttributes)
        ModuleType.VProductPriceBar -> defaultJson.decodeFromJsonElement(VProductPriceBar.serializer(), rawAttributes)
        ModuleType.VBlogPostCarousel -> defaultJson.decodeFromJsonElement(VBlogPostCarousel.serializer(), rawAttributes)
        ModuleType.VExpandingLinkList -> defaultJson.decodeFromJsonElement(VExpandingLinkList.serializer(), rawAttributes)
        ModuleType.VFixedWidthButton -> defaultJson.decodeFromJsonElement(VFixedWidthButton.serializer(), rawAttributes)
        ModuleType.VProductInfoBar -> defaultJson.decodeFromJsonElement(VProductInfoBar.serializer(), rawAttributes)
        ModuleType.VProductQuantityPicker -> defaultJson.decodeFromJsonElement(VProductQuantityPicker.serializer(), rawAttributes)
        ModuleType.VVideoPlayer -> defaultJson.decodeFromJsonElement(VVideoPlayer.serializer(), rawAttributes)
        ModuleType.VBookmarksRow -> defaultJson.decodeFromJsonElement(VBookmarksRow.serializer(), rawAttributes)
        ModuleType.VCategoriesCarousel -> defaultJson.decodeFromJsonElement(VCategoriesCarousel.serializer(), rawAttributes)
        ModuleType.VCategoryGrid -> defaultJson.decodeFromJsonElement(VCategoryGrid.serializer(), rawAttributes)
        ModuleType.VCategoryRow -> defaultJson.decodeFromJsonElement(VCategoryRow.serializer(), rawAttributes)
        ModuleType.VCountdown -> defaultJson.decodeFromJsonElement(VCountdown.serializer(), rawAttributes)
        ModuleType.VCustomImageGrid -> defaultJson.decodeFromJsonElement(VCustomImageGrid.serializer(), rawAttributes)
        ModuleType.VDropdownVariationSelector -> defaultJson.decodeFromJsonElement(VDropdownVariationSelector.serializer(), rawAttributes)
        ModuleType.VImageCarousel -> defaultJson.decodeFromJsonElement(VImageCarousel.serializer(), rawAttributes)
        ModuleType.VLoyaltyCalculation -> defaultJson.decodeFromJsonElement(VLoyaltyCalculation.serializer(), rawAttributes)
        ModuleType.VProductNote -> defaultJson.decodeFromJsonElement(VProductNote.serializer(), rawAttributes)
        ModuleType.VProductPhotoGrid -> defaultJson.decodeFromJsonElement(VProductPhotoGrid.serializer(), rawAttributes)
        ModuleType.VProductRecommendations -> defaultJson.decodeFromJsonElement(VProductRecommendations.serializer(), rawAttributes)
        ModuleType.VSlidingButtonBar -> defaultJson.decodeFromJsonElement(VSlidingButtonBar.serializer(), rawAttributes)
        ModuleType.VStackImage -> defaultJson.decodeFromJsonElement(VStackImage.serializer(), rawAttributes)
        ModuleType.VProductTagCarousel -> defaultJson.decodeFromJsonElement(VProductTagCarousel.serializer(), rawAttributes)
        ModuleType.VRelatedProductsCarousel -> defaultJson.decodeFromJsonElement(VRelatedProductsCarousel.serializer(), rawAttributes)
        ModuleType.VDoubleLabel -> defaultJson.decodeFromJsonElement(VDoubleLabel.serializer(), rawAttributes)
        ModuleType.VOptionsSelector -> defaultJson.decodeFromJsonElement(VOptionsSelector.serializer(), rawAttributes)
        ModuleType.VRelatedProductsSelector -> defaultJson.decodeFromJsonElement(VRelatedProductsSelector.serializer(), rawAttributes)
        ModuleType.VSubModule -> defaultJson.decodeFromJsonElement(VSubModule.serializer(), rawAttributes)
        // Module types with no branch, Unknown included, leave newAttributes null. The else lets a
        // new ModuleType value compile without an entry here, so a new typed layout stays null
        // until its own branch is added.
        ModuleType.VRelatedProductsGrid -> defaultJson.decodeFromJsonElement(VRelatedProductsGrid.serializer(), rawAttributes)
        else -> null
    }

    /**
     * This getter has no backing field, so every read decodes rawAttributes again into a new
     * AttributesConfig. The cost repeats on each access, and a decoding failure surfaces at read
     * time rather than during construction. Callers that read it often should keep the result.
     */
    val attributes: AttributesConfig
        get() = defaultJson.decodeFromJsonElement(rawAttributes)

    /**
     * Lists the ten constructor properties in declaration order, matching a data class's own
     * format. newAttributes is left out and attributes is never read, so printing a module never
     * starts a decode.
     */
    override fun toString(): String {
        return "ModuleConfig(moduleType=$moduleType, height=$height, heightMultiplier=$heightMultiplier, visibilityCondition=$visibilityCondition, productConditions=$productConditions, requiresProductsInCategoryId=$requiresProductsInCategoryId, rawAttributes=$rawAttributes, pageType=$pageType, androidAttributesConfig=$androidAttributesConfig, uuid=$uuid)"
    }

    /**
     * The value returned is the hash of uuid alone, so it agrees with equals. The 31-multiplier
     * fold below covers every constructor property in declaration order, with a null field
     * counting as 0, but its result is not returned.
     */
    override fun hashCode(): Int {
        var result = moduleType.hashCode()
        result = 31 * result + (height?.hashCode() ?: 0)
        result = 31 * result + (heightMultiplier?.hashCode() ?: 0)
        result = 31 * result + (visibilityCondition?.hashCode() ?: 0)
        result = 31 * result + productConditions.hashCode()
        result = 31 * result + (requiresProductsInCategoryId?.hashCode() ?: 0)
        result = 31 * result + rawAttributes.hashCode()
        result = 31 * result + (pageType?.hashCode() ?: 0)
        result = 31 * result + androidAttributesConfig.hashCode()
        result = 31 * result + uuid.hashCode()
        return uuid.hashCode()
    }

    // Equality is decided by the uuid alone
    override fun equals(other: Any?): Boolean {
        // A non-ModuleConfig or null argument gives a null uuid, which never matches this non-null
        // uuid, so the result is false. Fields are not compared. A copy(height = 50) of a module
        // equals the original, so a set keeps only one of them. Two modules decoded from identical
        // JSON have different uuids and are unequal.
        if (uuid != (other as? ModuleConfig)?.uuid) return false
        return true
    }
}
