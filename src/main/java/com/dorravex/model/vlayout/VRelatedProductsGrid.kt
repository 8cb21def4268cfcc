/*
 * Holds the style settings of a related-products grid layout item, which kotlinx.serialization
 * reads from JSON keys that match the property names.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a missing key decodes to null, or to Padding.empty for padding,
 * rather than failing; callers must handle each null themselves.
 */
@Serializable
data class VRelatedProductsGrid(
    @SerialName("backgroundColor")
    val backgroundColor: String? = null,
    @SerialName("alignment")
    val alignment: String? = null,
    @SerialName("maxItemsInRow")
    val maxItemsInRow: Int? = null,
    @SerialName("padding")
    val padding: Padding = Padding.empty,
    @SerialName("productImage")
    val productImage: ImageTheme? = null,
    @SerialName("selectedBorder")
    val selectedBorder: BorderStyle? = null,
    @SerialName("seeMoreLimit")
    val seeMoreLimit: Int? = null,
    @SerialName("seeMoreButton")
    val seeMoreButton: LabelTheme? = null
) : VLayoutItemAttributes()
