/*
 * Names the kinds of module that a configuration can hold, as an enum that kotlinx.serialization
 * turns into plain strings and back. Every constant except Unknown carries a @SerialName equal to
 * its own identifier, so the string in the data is fixed by the annotation and not by the Kotlin
 * name. Decoding matches the incoming string against these names, and Unknown, the last constant,
 * has no annotation.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ModuleType {
    @SerialName("VSubscriptionSelector")
    VSubscriptionSelector,

    @SerialName("VHorizontalStackButton")
    VHorizontalStackButton,

    @SerialName("VProductTags")
    VProductTags,

    @SerialName("VSpacer")
    VSpacer,

    @SerialName("VProductPriceBar")
    VProductPriceBar,

    @SerialName("VExpandingLinkList")
    VExpandingLinkList,

    @SerialName("VImageWithPadding")
    VImageWithPadding,

    @SerialName("VVideoPlayer")
    VVideoPlayer,

    @SerialName("VFixedWidthButton")
    VFixedWidthButton,

    @SerialName("VTextBox")
    VTextBox,

    @SerialName("VBlogPostCarousel")
    VBlogPostCarousel,

    @SerialName("VGallery")
    VGallery,

    @SerialName("VProductInfoBar")
    VProductInfoBar,

    @SerialName("VProductQuantityPicker")
    VProductQuantityPicker,

    @SerialName("VSingleVariationSelector")
    VSingleVariationSelector,

    @SerialName("VProductPhotoGrid")
    VProductPhotoGrid,

    @SerialName("VExpandingTextView")
    VExpandingTextView,

    @SerialName("VLoyaltyCalculation")
    VLoyaltyCalculation,

    @SerialName("VProductRecommendations")
    VProductRecommendations,

    @SerialName("VCategoriesCarousel")
    VCategoriesCarousel,

    @SerialName("VCategoryRow")
    VCategoryRow,

    @SerialName("VBookmarksRow")
    VBookmarksRow,

    @SerialName("VImageCarousel")
    VImageCarousel,

    @SerialName("VCustomImageGrid")
    VCustomImageGrid,

    @SerialName("VStackImage")
    VStackImage,

    @SerialName("VProductGrid")
    VProductGrid,

    @SerialName("VCountdown")
    VCountdown,

    @SerialName("VReviewCards")
    VReviewCards,

    @SerialName("VSlidingButtonBar")
    VSlidingButtonBar,

    @SerialName("VCategoryGrid")
    VCategoryGrid,

    @SerialName("VProductNote")
    VProductNote,

    @SerialName("VDropdownVariationSelector")
    VDropdownVariationSelector,

    @SerialName("VLoyaltyTierTitle")
    VLoyaltyTierTitle,

    @SerialName("VVirtualWalletCard")
    VVirtualWalletCard,

    @SerialName("VLoyaltyPointsSummary")
    VLoyaltyPointsSummary,

    @SerialName("VLoyaltyTierImageLinks")
    VLoyaltyTierImageLinks,

    @SerialName("VLoyaltyRewardsCarousel")
    VLoyaltyRewardsCarousel,

    @SerialName("VLoyaltyBarcodeCard")
    VLoyaltyBarcodeCard,

    @SerialName("VLoyaltyNextTierRequirements")
    VLoyaltyNextTierRequirements,

    @SerialName("VDeliveryDateInfo")
    VDeliveryDateInfo,

    @SerialName("VLoyaltyPointsCalculator")
    VLoyaltyPointsCalculator,

    @SerialName("VSearchBar")
    VSearchBar,

    @SerialName("VProductTagCarousel")
    VProductTagCarousel,

    @SerialName("VRelatedProductsCarousel")
    VRelatedProductsCarousel,

    @SerialName("VRelatedProductsSelector")
    VRelatedProductsSelector,

    @SerialName("VDoubleLabel")
    VDoubleLabel,

    @SerialName("VOptionsSelector")
    VOptionsSelector,

    @SerialName("VSubModule")
    VSubModule,

    @SerialName("VRelatedProductsGrid")
    VRelatedProductsGrid,

    Unknown
}
