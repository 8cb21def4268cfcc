package com.dorravex.model.vlayout

import com.dorravex.model.shared.ColorConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Customisation options for the Review Cards feature
 * [@param] title Optional; The card's title
 * [@param] backgroundColor Optional; The background colour of the feature card
 * [@param] cardColor Optional; The background colour of the review cards
 * [@param] customFont Determines whether the card title should use a font other than the global default
 * [@param] titleFontSize Optional; The font size of the title
 * [@param] titleFontColor Optional; The title font's colour
 * [@param] titleFontType Optional; The font to use if customFont is true
 * [@param] titleCapitalised Optional; Whether the title should be capitalised or not
 * [@param] reviewCardBorderColor Optional; The border colour of the review cards
 * [@param] reviewCardBorderWidth Optional; The border width of the review cards
 * [@param] reviewService Optional; The review service to display the reviews for
 * [@param] ratingColor Optional; The colour of the rating
 * [@param] padding The padding for the card
 * [@param] cornerRadius Optional; The radius corners of the feature card
 * [@param] hideRatingBar Optional; Whether to hide the rating bar or not
 */
@Serializable
@SerialName("VReviewCards")
data class VReviewCards(
        val title: String? = null,
        val backgroundColor: ColorConfig? = null,
        val customFont: Boolean? = null,
        val titleFontSize: Int? = null,
        val titleFontColor: ColorConfig? = null,
        val titleFontType: String? = null,
        val titleCapitalised: Boolean? = null,
        val reviewCardBorderColor: ColorConfig? = null,
        val reviewCardBorderWidth: Int = 0,
        val reviewTitleFontType: String? = null,
        val reviewTitleFontColor: ColorConfig? = null,
        val reviewTitleFontSize: Int? = null,
        val reviewBodyFontType: String? = null,
        val reviewBodyFontColor: ColorConfig? = null,
        val reviewBodyFontSize: Int? = null,
        val reviewService: String? = null,
        val ratingColor: ColorConfig? = null,
        val cardColor: ColorConfig? = null,
        val reviewMaxLines: Int? = null,
        val showReviewsCount: Boolean? = null,
        val showReviewDate: Boolean? = null,
        val padding: Int = 0,
        val cornerRadius: Float? = null,
        val hideRatingBar: Boolean = false,
        val reviewBodyCapitalised: Boolean = false,
        val reviewTitleCapitalised: Boolean = false,
        val reviewTitleTextKerning: Float? = null,
        val reviewBodyTextKerning: Float? = null,
) : VLayoutItemAttributes()
