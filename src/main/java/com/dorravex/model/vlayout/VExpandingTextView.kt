/*
 * Holds the serializable settings for an expandable text block and derives ready-to-use values
 * from them. Derived values include container and text paddings, title and body label themes, a
 * separator color and the expand/collapse label styles. Padding fields are computed once, when the
 * object is built. The label themes and other getters rebuild their result on every access.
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
 * Every field is nullable with a default, so a missing key decodes to null. The exception is
 * padding, which decodes to 0f; that value falls through to the padding fallbacks of 14.
 */
@Serializable
@SerialName("VExpandingTextView")
data class VExpandingTextView(
    @SerialName("backgroundColor") val backgroundColor: ColorConfig? = null,
    @SerialName("bodyCapitalised") val bodyCapitalised: Boolean? = null,
    @SerialName("bodyFontColor") val bodyFontColor: ColorConfig? = null,
    @SerialName("bodyFontSize") val bodyFontSize: Int? = null,
    @SerialName("bodyFontType") val bodyFontType: String? = null,
    @SerialName("customFont") val customFont: Boolean? = null,
    @SerialName("descriptionType") val descriptionType: DescriptionType? = null,
    @SerialName("labelTransformation") val labelTransformation: Float? = null,
    @SerialName("metafieldTitleKey") val metafieldTitleKey: String? = null,
    @SerialName("notExpandedLabel") val notExpandedLabel: LabelTheme? = null,
    @SerialName("expandedLabel") val expandedLabel: LabelTheme? = null,
    @SerialName("separatorColor") val separatorColor: ColorConfig? = null,
    @SerialName("title") val title: String? = null,
    @SerialName("titleCapitalised") val titleCapitalised: Boolean? = null,
    @SerialName("titleFontColor") val titleFontColor: ColorConfig? = null,
    @SerialName("titleFontSize") val titleFontSize: Int? = null,
    @SerialName("titleFontType") val titleFontType: String? = null,

    @SerialName("description") val description: String? = null,

    @SerialName("link") val link: LinkConfig? = null,

    @SerialName("webUrl") val webUrl: String? = null,
    @SerialName("url") val url: String? = null,
    @SerialName("metafieldType") val metafieldType: DescriptionType? = null,
    @SerialName("metafieldKey") val metafieldKey: String? = null,
    @SerialName("fontType") val fontType: String? = null,
    @SerialName("fontSize") val fontSize: Int? = null,

    @SerialName("bodyTextKerning") val bodyTextKerning: Float? = null,
    @SerialName("expandTextKerning") val expandTextKerning: Float? = null,
    @SerialName("titleTextKerning") val titleTextKerning: Float? = null,
    @SerialName("padding") val padding: Float? = 0f,

    @Transient val notExpandedLabelDefault: String = "+",
    @Transient val expandedLabelDefault: String = "-"
) : VLayoutItemAttributes() {

    // A null or zero padding gives 14 on all four sides. Otherwise the value is truncated: 20.7
    // becomes 20, giving (10, 20, 10, 20), so the first and third sides get half.
    val paddingValue: Padding = Padding(
        if (padding != 0f && padding != null) padding.toInt() / 2 else 14,
        if (padding != 0f && padding != null) padding.toInt() else 14,
        if (padding != 0f && padding != null) padding.toInt() / 2 else 14,
        if (padding != 0f && padding != null) padding.toInt() else 14
    ) // Our default values for the container
    // The first and third sides are fixed at 0 and 8. Only the second and fourth follow padding,
    // using the same fallback of 14 as the container.
    val contentPaddingValue: Padding = Padding(
        0,
        if (padding != 0f && padding != null) padding.toInt() else 14,
        8,
        if (padding != 0f && padding != null) padding.toInt() else 14
    ) // Our default values for the text

    // A fresh LabelTheme is built on each access. Unset fields fall back to "regular", size 10 and
    // no capitalisation, and a null color is passed through as null.
    val bodyLabelTheme: LabelTheme get() {
        val textStyle = TextStyle(
            bodyFontType ?: "regular",
            bodyFontSize ?: 10,
            bodyFontColor?.color,
            bodyCapitalised ?: false,
            textKerning = bodyTextKerning
        )

        return LabelTheme(
            textStyle = textStyle
        )
    }

    // Uses the same fallbacks as the body theme, but reads the title fields.
    val titleLabelTheme: LabelTheme get() {
        val textStyle = TextStyle(
            titleFontType ?: "regular",
            titleFontSize ?: 10,
            titleFontColor?.color,
            titleCapitalised ?: false,
            textKerning = titleTextKerning
        )

        return LabelTheme(
            textStyle = textStyle
        )
    }
    // Falls back to a fixed light grey when no separator color is configured.
    val separatorColorString get() = separatorColor?.color ?: "#d3d3d3"
    // True only when the expanded label's text equals the default "-"; any custom text or a
    // missing label gives false.
    val isExpandedLabelSet get() = expandedLabel?.text == expandedLabelDefault

    // Passing true returns the style of the not-expanded label, and false returns the expanded
    // one. Only textStyle is copied, so the label text is dropped. The result is null when the
    // label or its style is missing.
    fun getExpandLabel(isExpand: Boolean): LabelTheme? = if (isExpand) {
        this.notExpandedLabel?.textStyle?.let { textStyle ->
            LabelTheme(textStyle = textStyle)
        }
    } else {
        this.expandedLabel?.textStyle?.let { textStyle ->
            LabelTheme(textStyle = textStyle)
        }
    }

    /**
     * True when neither label has text, or both labels use their default text.
     */
    val isDefaultExpandIcon get() = (expandedLabel?.text == expandedLabelDefault &&
            notExpandedLabel?.text == notExpandedLabelDefault) ||
            expandedLabel?.text == null && notExpandedLabel?.text == null
}
