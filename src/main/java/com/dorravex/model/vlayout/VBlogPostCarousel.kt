/*
 * Holds the deserialized settings of a blog post carousel and turns its optional title and
 * description font fields into label themes. Each generator call builds a fresh LabelTheme from
 * the current fields, falling back to fixed defaults for any missing value.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.TextStyle
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys absent from the input take these defaults: numberOfPosts becomes the largest Int, and font
 * fields stay null until a theme generator fills them in.
 */
@Serializable
data class VBlogPostCarousel(
    @SerialName("blogCategory")
    val blogCategory: String? = null,
    @SerialName("numberOfPosts")
    val numberOfPosts: Int = Int.MAX_VALUE,
    @SerialName("titleFontSize")
    val titleFontSize: Int? = null,
    @SerialName("titleFontColor")
    val titleFontColor: ColorConfig? = null,
    @SerialName("titleFontType")
    val titleFontType: String? = null,
    @SerialName("descriptionFontColor")
    val descriptionFontColor: ColorConfig? = null,
    @SerialName("descriptionFontType")
    val descriptionFontType: String? = null,
    @SerialName("descriptionFontSize")
    val descriptionFontSize: Int? = null
) : VLayoutItemAttributes() {
    /**
     * Each missing description field is filled independently; for example, with only a size of 16
     * set, the text is "regular", 16, "#000000".
     */
    fun generateDescriptionLabelTheme(): LabelTheme {
        val textStyle = TextStyle(
            descriptionFontType ?: "regular",
            descriptionFontSize ?: 12,
            (descriptionFontColor?.color ?: "#000000"),
            false,
            null,
            null,
            null,
            null
        )

        // Background, border and padding are fixed here and ignore the configured fields.
        return LabelTheme(
            textStyle = textStyle,
            borderStyle = BorderStyle.empty,
            padding = Padding.empty,
            backgroundColor = "#FFFFFF"
        )
    }

    /**
     * Uses the same defaults as the description theme but reads only the title fields.
     */
    fun generateTitleLabelTheme(): LabelTheme {
        val textStyle = TextStyle(
            titleFontType ?: "regular",
            titleFontSize ?: 12,
            (titleFontColor?.color ?: "#000000"),
            false,
            null,
            null,
            null,
            null
        )

        return LabelTheme(
            textStyle = textStyle,
            borderStyle = BorderStyle.empty,
            padding = Padding.empty,
            backgroundColor = "#FFFFFF"
        )
    }
}
