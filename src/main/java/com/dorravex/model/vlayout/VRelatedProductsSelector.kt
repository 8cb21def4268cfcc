/*
 * Serializable styling for a related-products selector layout item: background colour, button
 * label theme, padding, item spacing, minimum button width and alignment, each read from the JSON
 * key of the same name. It is a kind of VLayoutItemAttributes.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.config.Alignment
import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VRelatedProductsSelector(
    @SerialName("backgroundColor") val backgroundColor: ColorConfig? = null,
    @SerialName("buttonStyle") val buttonStyle: LabelTheme? = null,
    @SerialName("padding") val padding: Padding? = null,
    @SerialName("itemSpacing") val itemSpacing: Float = 0f,
    @SerialName("minimumButtonWidth") val minimumButtonWidth: Float = 0f,
    @SerialName("alignment") val alignment: Alignment? = null,
) : VLayoutItemAttributes()
