/*
 * Holds the serializable settings for a product recommendations layout item and turns its text
 * settings into a label theme; every field has a default, so missing keys still decode.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.config.Alignment
import com.dorravex.model.config.RecommendationTypes
import com.dorravex.model.extension.toLabelAlignment
import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.LabelAlignment
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.TextStyle
import com.dorravex.model.theme.plp.ProductListThemeProductCell
import kotlinx.serialization.Serializable

/**
 * Apart from padding (0) and tagPrefixes (empty list), every field defaults to null and is left
 * unset when absent from the input.
 */
@Serializable
data class VProductRecommendations(
    val padding: Int = 0,
    val hasFullWidthCard: Boolean? = null,
    val productCell: ProductListThemeProductCell? = null,
    val capitalised:Boolean? = null,
    val bodyText: String? = null,
    val fontType: String? = null,
    val fontColor: ColorConfig? = null,
    val fontSize: Int? = null,
    val textAlignment : Alignment? = null,
    val productRecommendationBackground: ColorConfig? = null,
    val recommendationType: RecommendationTypes? = null,
    val productLimit: Int? = null,
    val tagPrefixes: List<String> = emptyList(),
) : VLayoutItemAttributes() {

    /**
     * Fills gaps with fixed fallbacks. With fontSize and textAlignment both null, the label gets
     * size 12 and Start alignment. A null fontColor passes through as null, and the bottom padding
     * is always 8, whatever the padding field holds.
     */
    fun toTextLabel() : LabelTheme {
        return LabelTheme(
            // font type, size, colour and capitalisation, in that order
            textStyle = TextStyle(
                fontType ?: "",
                fontSize ?: 12,
                fontColor?.color,
                capitalised ?: false
            ),
            textAlignment = textAlignment?.toLabelAlignment() ?: LabelAlignment.Start,
            padding = Padding(
                bottom = 8
            )
        )
    }

}
