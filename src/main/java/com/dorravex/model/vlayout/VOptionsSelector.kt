/*
 * Describes how a product options selector is styled, read from serialized layout data. It holds
 * separate label themes for the title and for normal, selected, out-of-stock and pre-order
 * buttons, plus background, alignment, padding, border type, cell spacing, a tag metafield and a
 * selector type.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.api.product.MetaFieldConfig
import com.dorravex.model.config.Alignment
import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so keys missing from the input decode to null, or to Padding.empty
 * for padding. Each SerialName fixes the wire key, so renaming a Kotlin property does not change
 * the expected input.
 */
@Serializable
data class VOptionsSelector(
    @SerialName("backgroundColor")
    val backgroundColor: ColorConfig? = null,
    @SerialName("alignment")
    val alignment: Alignment? = null,
    @SerialName("padding")
    val padding: Padding = Padding.empty,
    @SerialName("title")
    val title: LabelTheme? = null,
    @SerialName("button")
    val button: LabelTheme? = null,
    @SerialName("selectedButton")
    val selectedButton: LabelTheme? = null,
    @SerialName("outOfStockButton")
    val outOfStockButton: LabelTheme? = null,
    @SerialName("buttonBorderType")
    val buttonBorderType: String? = null,
    @SerialName("preOrderUnSelectedLabel")
    val preOrderUnSelectedLabel: LabelTheme? = null,
    @SerialName("preOrderSelectedLabel")
    val preOrderSelectedLabel: LabelTheme? = null,
    @SerialName("tagMetafield")
    val tagMetafield: MetaFieldConfig? = null,
    @SerialName("type")
    val type: VSingleVariationSelectorType? = null,
    @SerialName("cellSpacing")
    val cellSpacing: Int? = null
) : VLayoutItemAttributes()
