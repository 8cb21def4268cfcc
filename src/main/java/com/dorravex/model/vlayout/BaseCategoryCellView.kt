/*
 * Holds serializable settings for a category cell in a vertical layout: number to show, image
 * overrides, category and pair ids, colours, height multipliers and title options. Each setting is
 * nullable or defaults to an empty list, so keys missing from the data stay unset. At
 * construction, the title settings are merged into one centred label theme, with fixed fallbacks
 * for anything unset.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.LabelAlignment
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.TextStyle
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Worked case: with only categoryTitleFontSize = 20 set, the title label uses "regular" font at
 * 20, "#999999" text, no capitalisation and a "#FFFFFF" background. The cell's backgroundColor
 * also becomes the label's background.
 */
@Serializable
abstract class BaseCategoryCellView(
    @SerialName("numberToDisplay") val numberToDisplay: Double? = null,
    @SerialName("imageOverrides") val imageOverrides: List<String>? = null,
    @SerialName("categoryPairIds") val categoryPairIds: List<String> = emptyList(),
    @SerialName("categoryIds") val categoryIds: List<String> = emptyList(),
    @SerialName("backgroundColor") val backgroundColor: ColorConfig? = null,
    @SerialName("cellHeightMultiplier") val cellHeightMultiplier: Double? = null,
    @SerialName("imageHeightMultiplier") val imageHeightMultiplier: Double? = null,
    @SerialName("hideTitles") val hideTitles: Boolean? = null,
    @SerialName("categoryTitleCapitalised") val categoryTitleCapitalised: Boolean? = null,
    @SerialName("categoryTitleFontType") val categoryTitleFontType: String? = null,
    @SerialName("categoryTitleFontSize") val categoryTitleFontSize: Int? = null,
    @SerialName("categoryTitleFontColor") val categoryTitleFontColor: ColorConfig? = null
) : VLayoutItemAttributes() {

    // Built from the title settings above unless the serialized data supplies it
    val categoryTitleLabel: LabelTheme = LabelTheme(
        textAlignment = LabelAlignment.Center,
        textStyle = TextStyle(
            fontStyle = categoryTitleFontType ?: "regular",
            fontSize = categoryTitleFontSize ?: 16,
            textColor = (categoryTitleFontColor?.color ?: "#999999"),
            capitalise = categoryTitleCapitalised ?: false
        ),
        backgroundColor = (backgroundColor?.color ?: "#FFFFFF")
    )
}
