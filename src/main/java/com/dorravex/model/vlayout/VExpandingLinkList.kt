/*
 * A serializable layout item that holds styling for a titled list of links, an optional single
 * link and web URL, and body text settings, with JSON keys matching the field names. Its one
 * method turns the title fields into a label theme, filling defaults for any missing values.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.TextStyle
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys missing from the input take these defaults: padding becomes 0 and every other field null.
 */
@Serializable
data class VExpandingLinkList(
    @SerialName("backgroundColor")
    val backgroundColor: ColorConfig? = null,
    @SerialName("title")
    val title: String? = null,
    @SerialName("titleCapitalised")
    val titleCapitalised: Boolean? = null,
    @SerialName("titleFontType")
    val titleFontType: String? = null,
    @SerialName("titleFontSize")
    val titleFontSize: Int? = null,
    @SerialName("titleFontColor")
    val titleFontColor: ColorConfig? = null,
    @SerialName("padding")
    val padding: Int = 0,
    @SerialName("useArrowImage")
    val useArrowImage: Boolean? = null,
    @SerialName("separatorColor")
    val separatorColor: ColorConfig? = null,
    @SerialName("link")
    val link: LinkConfig? = null,
    @SerialName("webUrl")
    val webUrl: String? = null,
    @SerialName("links")
    val links: List<LinkConfig>? = null,
    @SerialName("bodyFontSize")
    val bodyFontSize: Int? = null,
    @SerialName("bodyFontColor")
    val bodyFontColor: ColorConfig? = null,
    @SerialName("bodyFontType")
    val bodyFontType: String? = null,
    @SerialName("bodyCapitalised")
    val bodyCapitalised: Boolean? = null
): VLayoutItemAttributes() {
    fun generateTitleLabel(): LabelTheme {
        // The same value fills the first and third slots and zero the other two, so padding 8
        // gives Padding(8, 0, 8, 0).
        val padding = Padding(padding, 0, padding, 0)
        // Missing title settings fall back to size 12, type "regular" and no capitalisation.
        val fontSize = titleFontSize ?: 12
        val fontType = titleFontType ?: "regular"
        // The colour stays null when titleFontColor is absent.
        val color = titleFontColor?.color
        val capitalised = titleCapitalised ?: false
        // The arguments are positional, so their order must match the TextStyle constructor.
        val textStyle = TextStyle(
            fontType,
            fontSize,
            color,
            capitalised
        )
        return LabelTheme(
            textStyle = textStyle,
            padding = padding
        )
    }
}
